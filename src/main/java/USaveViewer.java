import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextArea;

/**
 * The USaveViewer Utility class.  Creates a Frame and fills it with
 * information when needed.
 */

class USaveViewer extends Frame implements Runnable {

/**
 * Class constructor.  Creates a Frame and builds a Persistant
 * Information Panel within that frame.
 *
 * @param fname the title for the persistant information
 * @param superm points to the USave object we are acting on
 */

USaveViewer(USave superm, String fname) {
  save = superm;
  buildSaveOptionsPanel(fname);
  findPosition();
}

/**
 * Pass action events to the superclass.
 */

public boolean action(Event evt, Object arg) {
  return super.action(evt, arg);
}

/**
 * Records the window bounds and handles closing, Exit and Clear;
 * Help is ignored.  Events are then passed to the superclass.
 */

public boolean handleEvent(Event evt) {

  Rectangle r = this.getBounds();
  x = r.x;
  y = r.y;
  width = r.width;
  height = r.height;
  if (evt.id == Event.WINDOW_DESTROY) {
    USave.hidden = true;
    hide();
  }
  if (evt.id == Event.ACTION_EVENT) {
    if (evt.target == exit) {
      USave.hidden = true;
      hide();
    } else if (evt.target == help) {
        System.out.println("Help was ignored");
        return(true);
    } else if (evt.target == clear) {
      save._internalSaveBuffer.setText("");
      refreshBuffer();
    }
  }
  return super.handleEvent(evt);
}

/**
 * Places the window at the right edge of the screen, centred vertically.
 */

public void findPosition() {

  Dimension d = getToolkit().getScreenSize();
  x = d.width-width;
  y = (d.height-height)/2;
}

/**
 * Displays the Persistant Information Panel.
 * @param open not used; the panel is always shown.
 */

synchronized void showSaveOptionsPanel(boolean open) {
  resize(width,height);
  move(x,y);
  USave.hidden = false;
  show();
}

/**
 * Refreshes the Buffer on the display.
 */

void refreshBuffer() {
  msgArea.setText(save._internalSaveBuffer.getText());
  msgArea.appendText(" ");
}

/**
 * Packs the frame.
 */

public void run() {
 pack();

}

/**
 * Builds the components of the panel.
 */

private void buildSaveOptionsPanel(String fname) {

    String exitLabel = new String("Exit");
    String helpLabel = new String("Help");
    String clearLabel = new String("Clear");

    setTitle(fname);
    topPanel = new Panel();
    topPanel.setLayout(new BorderLayout());

    midPanel = new Panel();
    midPanel.setLayout(new BorderLayout());

    topPanel.add("South", midPanel);

    topPanel.add("South", midPanel);

    butnPanel = new Panel();
    butnPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    exit = new Button(exitLabel);
    butnPanel.add(exit);
    clear = new Button(clearLabel);
    butnPanel.add(clear);
    help = new Button(helpLabel);
    help.enable(false);
    butnPanel.add(help);

    msgArea = new TextArea(15,80);

    setFont(new Font("Courier", Font.BOLD, 12));
    setLayout(new BorderLayout());
    add("North", topPanel);
    add("Center", msgArea);
    add("South",butnPanel);
}

private Panel       butnPanel;
private Panel       topPanel;
private Panel       midPanel;
private TextArea    msgArea;
private Button      exit;
private Button      clear;
private Button      help;
private USave      save;
private int         x;         // The x position to place the window.
private int         y;         // The y position to place the window.
private int         width = 350;  // width of window
private int         height =900; // height of window

}
