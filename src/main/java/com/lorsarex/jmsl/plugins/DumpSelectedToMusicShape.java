/*
 * Turns the selected notes into one MusicShape per staff and reports their generated source text.
 * operate first records every staff that has a selected note. It then fills each staff's shape
 * with performance data in selection order. Finally it stores the shape count and the concatenated
 * dumps that getResultString returns.
 */
package com.lorsarex.jmsl.plugins;

import com.softsynth.jmsl.JMSLPlugin;
import com.softsynth.jmsl.MusicShape;
import com.softsynth.jmsl.score.Note;
import com.softsynth.jmsl.score.Score;
import com.softsynth.jmsl.score.ScoreOperator;
import com.softsynth.jmsl.score.SelectionBuffer;

import java.util.Enumeration;
import java.util.Hashtable;

public class DumpSelectedToMusicShape implements ScoreOperator, JMSLPlugin
{
  StringBuffer srcbuf;
  int totalMusicShapes;

  public String getName()
  {
    return "Dump selected to MusicShape";
  }
  
  public void operate(Score score)
  {
    System.out.println("DumpSelectedToMusicShape operator by Jordan Vale, (c) 2006 Jordan Vale, all rights reserved");
    
    // A marker compared by reference: a staff still mapped to it has no MusicShape yet.
    Object nuthin = new Object(); // a temporary placeholder until the staff's MusicShape is made
    SelectionBuffer buf = score.getSelectionBuffer();
    Hashtable shapesHash = new Hashtable();
    
    // Register a placeholder for each staff that has selected Notes.
    for (Enumeration e = buf.elements(); e.hasMoreElements();)
    {
      Note note = (Note) e.nextElement();
      Integer staffIndex = new Integer(note.getStaffIndex());
      if (! shapesHash.contains(staffIndex))
      {
          shapesHash.put(staffIndex, nuthin);
      }
    }

    for (Enumeration e = buf.elements(); e.hasMoreElements();)
    {
      Note note = (Note) e.nextElement();
      // Create a new MusicShape if there isn't already one.
      Integer staffIndex = new Integer(note.getStaffIndex());
      // The first selected note seen on a staff fixes that shape's dimensions. They come from the
      // note's dimension name space if it has one, otherwise from the length of its data.
      if (shapesHash.get(staffIndex) == nuthin)
      {
        if (note.getDimensionNameSpace() != null)
        {
            shapesHash.put(staffIndex, new MusicShape(note.getDimensionNameSpace())); 
        }
        else
        {
            shapesHash.put(staffIndex, new MusicShape(note.getData().length)); 
        }
      }
      
      MusicShape s = (MusicShape) shapesHash.get(staffIndex);

      // Intervals are reached only through their chord's main note, so interval entries in the
      // selection are not added a second time.
      if (! note.isInterval())
      {
        // collect all the selected Notes in the MusicShape
        if (note.isChord())
          for (Enumeration intervals = note.getIntervals().elements(); 
              intervals.hasMoreElements();)
          {
            Note interval = (Note) intervals.nextElement();
            // Only intervals that are themselves selected are added, and they go in before their
            // main note.
            if (interval.getSelected())
            {
              double [] dataCopy = interval.getPerformanceDataCopy();
              // Zero out dimensions 1 and 2 of tied-in intervals
              if (interval.getTiedIn()) 
              {
                dataCopy[1] = 0;
                dataCopy[2] = 0;
              }
              s.add(dataCopy);
            }
          }
        
        double [] performanceData = note.getPerformanceDataCopy();
        // The main note follows the same tied-in rule as its intervals: dimensions 1 and 2 become
        // 0. Both branches add the row.
        if (note.getTiedIn())
        {
          performanceData[1] = 0;
          performanceData[2] = 0;
          s.add(performanceData);
          
        }
        else
          s.add(performanceData);

      }
    }
    
    // One shape per staff with a selected note. For example, selections on staves 0 and 2 give 2.
    totalMusicShapes = shapesHash.size();
    srcbuf = new StringBuffer();
    // Hashtable key order is unspecified, so the dumps need not appear in staff order.
    for (Enumeration e = shapesHash.keys(); e.hasMoreElements();)  
    {
      MusicShape s = (MusicShape) shapesHash.get(e.nextElement());
      srcbuf.append(s.dumpSource() + "\n\n");
    }  
  }
  
  public String getResultString()
  {
    return "Total MusicShapes: " + totalMusicShapes + "\n\n" +
     srcbuf.toString();
  }
}
