/*
 * Lists the measure and staff of each track that holds a non-rest note with a level outside a
 * fixed range. operate walks measures, staves and tracks in order and asks checkForExtremeLevels
 * about each track. Each hit appends a line to the report that getResultString returns, and if
 * nothing is hit a closing sentence says so.
 */
package com.lorsarex.jmsl.plugins;

import com.softsynth.jmsl.JMSLPlugin;
import com.softsynth.jmsl.score.Measure;
import com.softsynth.jmsl.score.Note;
import com.softsynth.jmsl.score.Score;
import com.softsynth.jmsl.score.ScoreOperator;
import com.softsynth.jmsl.score.Staff;
import com.softsynth.jmsl.score.Track;

import java.util.Enumeration;

/**
 * Generate a report about notes that reside more than five ledger lines
 * away from their staff. This is an aid in discovering when a note ends
 * up in a ridiculous range. 
 *
 */
public class ExtremeLevelReporter implements ScoreOperator, JMSLPlugin
{
  // Acceptable level range, applied to every staff regardless of clef.
  private static final int MAX_ACCEPTABLE_LEVEL = 142, MIN_ACCEPTABLE_LEVEL = 114; 
  
  private StringBuffer buf;
  public ExtremeLevelReporter()
  {
  }
  
  public String getName()
  {
    return "Check for notes with 5 ledger lines or more";
  }
  
  public void operate(Score score)
  {
    System.out.println("ExtremeLevelReporter operator by Jordan Vale, (c) 2006 Jordan Vale, all rights reserved");
    buf = new StringBuffer();
    buf.append("The following staves have notes more than 5 ledger lines away from the staff. ");
    buf.append("You might consider using 8va or 8vb for these notes.\n");
    boolean reportContainsStuff = false;
    for (int i=0; i < score.size(); i++)
    {
      Measure m = score.getMeasure(i);
      for (Enumeration e = m.elements(); e.hasMoreElements();)
      {
        Staff staff = (Staff) e.nextElement();
        for (Enumeration t = staff.elements(); t.hasMoreElements();)
        {
          Track track = (Track) t.nextElement();
        boolean containsExtremeLevels = checkForExtremeLevels(track);
        if (containsExtremeLevels)
        {
          reportContainsStuff = true;
          // Indices are printed counting from 1. A staff with several flagged tracks in one
          // measure is listed once per track.
          buf.append("Measure " + (m.getMeasureIndex() + 1) +
          ", staff " + (track.getStaff().getStaffIndex() + 1) + "\n");
        }
        }
      }
    }
    if (reportContainsStuff == false)
      buf.append("No Measures contain notes with extreme levels");    
  }
  
  private boolean checkForExtremeLevels(Track track)
  {
    boolean extremeLevelFlag = false;
    // An empty track is never flagged.
    if (track.size() == 0) return false;
    for (Enumeration e = track.elements(); e.hasMoreElements();)
    {
      Note n = (Note) e.nextElement();
      // Rests are ignored whatever level they carry.
      if (n.isRest()) continue;
      int level = n.getLevel();
      // Both bounds are inclusive: levels 114 and 142 pass, while 113 or 143 flags the track. The
      // scan stops at the first such note.
      if ((level > MAX_ACCEPTABLE_LEVEL) || (level < MIN_ACCEPTABLE_LEVEL))
      {
        extremeLevelFlag = true;
        break;
      }
    }
    return extremeLevelFlag;
  }
  
  public String getResultString()
  {
    return buf.toString();
  }
}
