// Stand-in for the host's class LinearInterpolator: the straight line through two points.
package com.softsynth.jmsl.util;

public class LinearInterpolator
{
  private double x1, y1, x2, y2;

  public LinearInterpolator(double x1, double y1, double x2, double y2)
  {
    this.x1 = x1;
    this.y1 = y1;
    this.x2 = x2;
    this.y2 = y2;
  }

  public double interp(double x)
  {
    return y1 + (x - x1) * (y2 - y1) / (x2 - x1);
  }
}
