// Stand-in for the host's interface ScoreOperator: a plug-in that works on a whole Score.
package com.softsynth.jmsl.score;

public interface ScoreOperator
{
  String getName();

  void operate(Score score);

  String getResultString();
}
