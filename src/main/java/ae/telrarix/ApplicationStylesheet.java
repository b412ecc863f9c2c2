/*
 * Supplies the app's stylesheet as a plain TiStylesheet subclass, adding nothing.
 */
package ae.telrarix;

import org.appcelerator.titanium.TiStylesheet;

public final class ApplicationStylesheet extends TiStylesheet {
}
