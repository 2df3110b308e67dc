/*
 * Checks that the reporter lists each measure and staff holding a note whose level lies beyond
 * five ledger lines, after a first line of its own.
 */
package com.lorsarex.jmsl.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.softsynth.jmsl.score.Score;

import org.junit.Test;

public class ExtremeLevelReporterTest
{
  @Test
  public void reportsTracksBeyondFiveLedgerLines()
  {
    // With the middle line at 128, the staff spans 124 to 132, so five ledger lines reach 114
    // above and 142 below; only levels past these are expected.
    Score score = new Score(2, 800, 600);
    score.addNote(1.0, 95, 0.5, 1.0); // B6, level 114
    score.addNote(1.0, 0, 0.5, 1.0);
    score.setCurrentStaffNumber(1);
    score.addNote(1.0, 47, 0.5, 1.0); // B2, level 142
    score.addMeasure();
    score.addNote(1.0, 45, 0.5, 1.0); // A2, level 143
    score.setCurrentStaffNumber(0);
    // The 8va raises the level by 7, from 113 to 120, so this note is not reported.
    score.addNote(1.0, 96, 0.5, 1.0).set8va(true); // C7 written as C6
    score.addMeasure();
    score.addNote(1.0, 96, 0.5, 1.0); // C7, level 113
    ExtremeLevelReporter reporter = new ExtremeLevelReporter();
    reporter.operate(score);
    String[] lines = reporter.getResultString().split("\n");
    // A first line, then measure 2 staff 2 (level 143) and measure 3 staff 1 (level 113); measure
    // 1's 114 and 142 sit exactly on the fifth ledger line.
    assertEquals(3, lines.length);
    assertEquals("Measure 2, staff 2", lines[1]);
    assertEquals("Measure 3, staff 1", lines[2]);
  }

  @Test
  public void saysSoWhenNothingIsReported()
  {
    Score score = new Score(2, 800, 600);
    score.addNote(1.0, 71, 0.5, 1.0);
    ExtremeLevelReporter reporter = new ExtremeLevelReporter();
    reporter.operate(score);
    // B4 lies on the middle line at level 128; the message still follows a first line.
    assertTrue(reporter.getResultString().endsWith("\nNo Measures contain notes with extreme levels"));
  }
}
