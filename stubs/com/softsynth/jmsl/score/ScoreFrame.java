// Stand-in for the host's class ScoreFrame: a frame whose menu "Plug-ins" runs each added
// ScoreOperator on the added Score and shows its result. It draws no score.
package com.softsynth.jmsl.score;

import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ScoreFrame extends Frame
{
  private Score score;
  private Menu menu = new Menu("Plug-ins");
  private TextArea resultArea = new TextArea(12, 80);

  public ScoreFrame()
  {
    MenuBar menuBar = new MenuBar();
    menuBar.add(menu);
    setMenuBar(menuBar);
    add(resultArea);
  }

  public void addScore(Score score)
  {
    this.score = score;
  }

  public void addScoreOperator(final ScoreOperator operator)
  {
    MenuItem item = new MenuItem(operator.getName());
    item.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        operator.operate(score);
        resultArea.setText(operator.getResultString());
      }
    });
    menu.add(item);
  }
}
