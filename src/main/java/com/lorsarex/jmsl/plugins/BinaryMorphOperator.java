package com.lorsarex.jmsl.plugins;

import com.softsynth.jmsl.JMSL;
import com.softsynth.jmsl.JMSLPlugin;
import com.softsynth.jmsl.MusicShape;
import com.softsynth.jmsl.score.Score;
import com.softsynth.jmsl.score.ScoreFrame;
import com.softsynth.jmsl.util.BeanEditor;
import com.softsynth.jmsl.util.BooleanListener;

import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;

/**
 * This performs a rudimentary "morph" between two gestures.
 * One gesture resides in MusicShape "A" and the other resides in MusicShape "B"
 * and two corresponding cells are blended to produce the result.
 * A morphIndex defines the proportion in the range 0 to 1.
 */
public class BinaryMorphOperator extends TranscribingBinaryTransform
        implements BooleanListener, JMSLPlugin 
{
  /**
   * 0.5 blends both shapes equally.
   */
  private double morphIndex = 0.5; // default morphIndex value
  
  public BinaryMorphOperator()
  {
    super();
  }
  
  public double getMorphIndex()
  {
    return morphIndex;
  }

  public void setMorphIndex(double morphIndex)
  {
    this.morphIndex = morphIndex;
  }

  /**
   * Hold the input shapes between binaryMusicShapeOperation and the confirmed callback that runs
   * operate_impl.
   */
  MusicShape musicShape1;
  MusicShape musicShape2;
  @Override
  protected void binaryMusicShapeOperation(MusicShape musicShape1, MusicShape musicShape2)
  {
    this.musicShape1 = musicShape1;
    this.musicShape2 = musicShape2;
    try 
    {
      BeanEditor ed = 
          new BeanEditor(new Frame(), null, this, false, this);
      ed.setVisible(true); // operate_impl runs from booleanSelected once confirmed.
    } catch (HeadlessException e1) {
      e1.printStackTrace();
    } catch (ClassNotFoundException e1) {
      e1.printStackTrace();
    } catch (IllegalAccessException e1) {
      e1.printStackTrace();
    } catch (InvocationTargetException e1) {
      e1.printStackTrace();
    }
  }
  
  public void booleanSelected(Object object, boolean flag)
  {
    if (flag == true) {
      operate_impl();
    }
  }

  private void operate_impl()
  {
    MusicShape s = null;
    // With compatible dimension name spaces the result is built from the first shape. Otherwise it
    // is a plain 4-dimension shape.
    if (compatibleDimensionNameSpaces(musicShape1, musicShape2))
      s = new MusicShape(musicShape1);
    else
      s = new MusicShape(4);
    
    // Only as many elements as the shorter shape has are blended. The extra elements of the longer
    // shape are dropped.
    for (int i = 0; i < Math.min(musicShape1.size(), musicShape2.size()); i++)
    {
      double[] data = new double[s.dimension()];
      // Both inputs are read up to s.dimension(), so each must have at least that many dimensions.
      for (int d = 0; d < s.dimension(); d++)
      {
        double d1 = musicShape1.get(i, d);
        double d2 = musicShape2.get(i, d);
        // A morphIndex of 1 gives shape 1 and 0 gives shape 2. With 0.25, values 60 and 64 blend
        // to 15 + 48 = 63. Values outside 0-1 extrapolate.
        double result = d1 * morphIndex + d2 * (1 - morphIndex);
        data[d] = result;
      }
      s.add(data);
    }
    // The blended shape is written into the score the transform is operating on.
    transcribeMusicShape(getScore(), s);
  }
  
  /**
   * For testing purposes.
   */
  public static void main(String[] args)
  {
    // Open up an instance of ScoreFrame with a single 4/4 measure.
    Score score = new Score(2, 800, 600);
    score.addMeasure(4,4);
    // Four notes of duration 1.0 fill the single 4/4 measure.
    score.addNote(1.0, 60, 0.5, 0.8);
    score.addNote(1.0, 62, 0.5, 0.8);
    score.addNote(1.0, 63, 0.5, 0.8);
    score.addNote(1.0, 65, 0.5, 0.8);
    
    ScoreFrame scoreFrame = new ScoreFrame();
    scoreFrame.addScoreOperator(new BinaryMorphOperator());
    scoreFrame.addWindowListener(new WindowAdapter()
    {
      @Override
      public void windowClosing(WindowEvent e)
      {
        JMSL.closeMusicDevices();
        System.exit(0);
      }
    });
    scoreFrame.addScore(score);
    scoreFrame.pack();
    scoreFrame.setVisible(true);
  }
}
