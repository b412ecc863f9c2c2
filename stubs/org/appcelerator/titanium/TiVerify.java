// Plain stand-in for Titanium's asset verifier: it decodes nothing and hands back the bytes of
// the range as they stand.
package org.appcelerator.titanium;

import java.util.Arrays;

public final class TiVerify
{
	public static byte[] filterDataInRange(byte[] data, int offset, int length)
	{
		return Arrays.copyOfRange(data, offset, offset + length);
	}
}
