// Stand-in for the host's interface DimensionNameSpace: names the dimensions of music data.
package com.softsynth.jmsl;

public interface DimensionNameSpace
{
  int dimension();

  String getDimensionName(int dimension);
}
