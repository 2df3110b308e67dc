// Stand-in for the host's class JMSL (the score editor's API is not rebuilt here).
package com.softsynth.jmsl;

public class JMSL
{
  /** The stand-in opens no music devices, so there is nothing to close. */
  public static void closeMusicDevices()
  {
  }
}
