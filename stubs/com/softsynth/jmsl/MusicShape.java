// Stand-in for the host's class MusicShape: an ordered list of elements, each a double[] of
// dimension() values.
package com.softsynth.jmsl;

import java.util.Vector;

public class MusicShape implements DimensionNameSpace
{
  private String[] names;
  private Vector elements = new Vector();

  public MusicShape(int dimension)
  {
    names = new String[dimension];
  }

  /** An empty shape with the dimension and the names of that name space. */
  public MusicShape(DimensionNameSpace nameSpace)
  {
    this(nameSpace.dimension());
    for (int d = 0; d < names.length; d++)
      names[d] = nameSpace.getDimensionName(d);
  }

  public int dimension()
  {
    return names.length;
  }

  public String getDimensionName(int dimension)
  {
    return names[dimension];
  }

  public int size()
  {
    return elements.size();
  }

  public double get(int element, int dimension)
  {
    return ((double[]) elements.elementAt(element))[dimension];
  }

  public void add(double[] data)
  {
    elements.addElement(data);
  }

  /** Java source that rebuilds this shape. */
  public String dumpSource()
  {
    StringBuffer buf = new StringBuffer("MusicShape shape = new MusicShape(" + dimension() + ");\n");
    for (int i = 0; i < size(); i++)
    {
      buf.append("shape.add(new double[] {");
      for (int d = 0; d < dimension(); d++)
        buf.append((d > 0 ? ", " : "") + get(i, d));
      buf.append("});\n");
    }
    return buf.toString();
  }
}
