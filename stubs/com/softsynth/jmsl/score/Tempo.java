// Stand-in for the host's class Tempo.
package com.softsynth.jmsl.score;

public class Tempo
{
  private double bpm;

  public Tempo(double bpm)
  {
    this.bpm = bpm;
  }

  public double getBPM()
  {
    return bpm;
  }
}
