/*
 * Checks the Java source dumped for the selection: one MusicShape per staff, made of the selected
 * notes' data in the stub's dumpSource format.
 */
package com.lorsarex.jmsl.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.softsynth.jmsl.score.Note;
import com.softsynth.jmsl.score.Score;

import org.junit.Test;

public class DumpSelectedToMusicShapeTest
{
  @Test
  public void dumpsOneMusicShapeAStaff()
  {
    Score score = new Score(2, 800, 600);
    score.addNote(1.0, 60, 0.5, 1.0).setSelected(true);
    score.addNote(1.0, 62, 0.5, 1.0).setSelected(true);
    score.setCurrentStaffNumber(1);
    score.addNote(2.0, 48, 0.4, 2.0).setSelected(true);
    DumpSelectedToMusicShape operator = new DumpSelectedToMusicShape();
    operator.operate(score);
    String result = operator.getResultString();
    assertTrue(result.startsWith("Total MusicShapes: 2\n"));
    // Split gives one piece more than the marker occurs, so two pieces minus one means two shapes.
    assertEquals(2, result.split("new MusicShape\\(4\\)").length - 1);
    // Staff 2's shape has its single element, followed by a blank line.
    assertTrue(result.contains("new MusicShape(4);\nshape.add(new double[] {2.0, 48.0, 0.4, 2.0});\n\n"));
    // Staff 1's shape has both notes in score order.
    assertTrue(result.contains("{1.0, 60.0, 0.5, 1.0});\nshape.add(new double[] {1.0, 62.0, 0.5, 1.0});\n\n"));
  }

  @Test
  public void putsSelectedIntervalsBeforeTheirNoteAndZeroesTiedInNotes()
  {
    Score score = new Score(2, 800, 600);
    Note chord = score.addNote(1.0, 60, 0.5, 1.0);
    chord.setSelected(true);
    // Only the interval 64 is selected; 67 stays out of the dump.
    chord.addInterval(64).setSelected(true);
    chord.addInterval(67);
    Note tied = score.addNote(1.0, 60, 0.5, 1.0);
    // Expected to dump with pitch and velocity 0 while keeping duration and hold.
    tied.setTiedIn(true);
    tied.setSelected(true);
    DumpSelectedToMusicShape operator = new DumpSelectedToMusicShape();
    operator.operate(score);
    // The selected interval 64 comes before its chord's 60, and the tied-in note reads {1.0, 0.0,
    // 0.0, 1.0}.
    assertTrue(operator.getResultString().endsWith("new MusicShape(4);\n"
        + "shape.add(new double[] {1.0, 64.0, 0.5, 1.0});\n"
        + "shape.add(new double[] {1.0, 60.0, 0.5, 1.0});\n"
        + "shape.add(new double[] {1.0, 0.0, 0.0, 1.0});\n\n\n"));
  }
}
