// Stand-in for the host's interface BooleanListener: told whether a dialog was confirmed.
package com.softsynth.jmsl.util;

public interface BooleanListener
{
  void booleanSelected(Object source, boolean flag);
}
