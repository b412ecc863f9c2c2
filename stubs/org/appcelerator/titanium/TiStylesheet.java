// Plain stand-in for Titanium's TiStylesheet: the base that ApplicationStylesheet extends.
package org.appcelerator.titanium;

public class TiStylesheet
{
}
