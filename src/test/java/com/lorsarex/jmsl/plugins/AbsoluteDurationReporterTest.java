/*
 * Checks that the reporter prints one line per selected note, each with the tempo of that note's
 * own measure and the note's length in seconds at that tempo.
 */
package com.lorsarex.jmsl.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.softsynth.jmsl.score.Score;
import com.softsynth.jmsl.score.Tempo;

import org.junit.Test;

public class AbsoluteDurationReporterTest
{
  @Test
  public void reportsEachNoteAtItsOwnMeasuresTempo()
  {
    // The first addNote makes measure 1, which keeps the stub's default tempo of 60; the second
    // measure is set to 120.
    Score score = new Score(1, 600, 200);
    score.addNote(1.0, 60, 0.5, 1.0).setSelected(true);
    score.addMeasure().setTempo(new Tempo(120));
    score.addNote(1.0, 62, 0.5, 1.0).setSelected(true);
    AbsoluteDurationReporter reporter = new AbsoluteDurationReporter();
    reporter.operate(score);
    String[] lines = reporter.getResultString().split("\n");
    assertEquals(2, lines.length);
    // Both expectations fit duration × 60 / tempo: 1.0 × 60 / 60 = 1.0 sec here and 1.0 × 60 / 120
    // = 0.5 sec on the next line.
    assertTrue(lines[0], lines[0].endsWith("tempo=60.0\tabsolute duration= 1.0 sec"));
    assertTrue(lines[1], lines[1].endsWith("tempo=120.0\tabsolute duration= 0.5 sec"));
  }
}
