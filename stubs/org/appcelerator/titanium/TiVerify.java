// Plain stand-in for Titanium's asset verifier: it decodes nothing and hands back the bytes of
// the range as they stand.
package org.appcelerator.titanium;

public final class TiVerify
{
	public static byte[] filterDataInRange(byte[] data, int offset, int length)
	{
		final byte[] range = new byte[length];
		// Throws for a range past the end of data rather than padding it.
		System.arraycopy(data, offset, range, 0, length);
		return range;
	}
}
