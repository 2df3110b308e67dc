/*
 * Walks every note of every track in every measure. It switches on 8va or 8vb for a note that is
 * not yet in that ottava but has it coming in from its predecessor, which lengthens each run by
 * one note. The result string is a fixed message, not a count of changes.
 */
package com.lorsarex.jmsl.plugins;

import com.softsynth.jmsl.JMSLPlugin;
import com.softsynth.jmsl.score.Measure;
import com.softsynth.jmsl.score.Note;
import com.softsynth.jmsl.score.Score;
import com.softsynth.jmsl.score.ScoreOperator;
import com.softsynth.jmsl.score.Staff;
import com.softsynth.jmsl.score.Track;

import java.util.Vector;

public class ExtendOttavaRunsByOneNote implements ScoreOperator, JMSLPlugin
{

  public String getName()
  {
    return "Extend Ottava runs by one note";
  }

  public void operate(Score score)
  {
    System.out.println("ExtendOttavaRunsByOneNote operator by Jordan Vale, (c) 2006 Jordan Vale, all rights reserved");

    Vector affectedNotes = new Vector();

    // Loop through all notes in all tracks.
    for (int m = 0; m < score.size(); m++)
    {
      Measure measure = score.getMeasure(m);
      for (int s = 0; s < measure.size(); s++)
      {
        Staff staff = measure.getStaff(s);
        for (int t = 0; t < staff.size(); t++)
        {
          Track track = staff.getTrack(t);
          for (int n = 0; n < track.size(); n++)
          {
            Note note = track.getNote(n);
            // A note whose previous note was changed in this pass is skipped, so a newly extended
            // note cannot in turn carry the run onto the next one. The 8va test is tried first;
            // 8vb is considered only when it fails.
            if (!note.is8va() && note.get8vaIn() && note.prevNote() != null
                    && !affectedNotes.contains(note.prevNote()))
            {
              note.set8va(true);
              affectedNotes.addElement(note);
            } else if (!note.is8vb() && note.get8vbIn() && note.prevNote() != null
                    && !affectedNotes.contains(note.prevNote()))
            {
              note.set8vb(true);
              affectedNotes.addElement(note);
            }
          }
        }
      }
    }
  }
  
  public String getResultString()
  {
    return "This score has been upgraded by extending ottava alta/bassa runs by one note";
  }
}
