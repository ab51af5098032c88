import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextArea;

/**
 * The UTraceViewer Utility class.  Creates a Frame and fills it with
 * information when needed.
 */

class UTraceViewer extends Frame implements Runnable {

/**
 * Class constructor.  Creates a Frame and builds a TraceOptions
 * Panel within that frame.
 *
 * @param fname the title for the trace log
 * @param p points to the UTrace we are acting on
 */

UTraceViewer(UTrace p, String fname) {

  trace = p;
  buildTraceOptionsPanel(fname);
  findcenter();
}

/**
 * Toggles the trace flag of the clicked checkbox.  Other action events
 * are passed to the superclass.
 */

public boolean action(Event evt, Object arg) {

  if (evt.target.equals(event)) {
    if ((UTrace.traceFlag & UTrace.EVENTTRACEFLAG) ==  UTrace.EVENTTRACEFLAG) {
      UTrace.traceFlag &= ~UTrace.EVENTTRACEFLAG;
    } else {
      UTrace.traceFlag |= UTrace.EVENTTRACEFLAG;
    }
  } else if (evt.target.equals(command)) {
    if ((UTrace.traceFlag & UTrace.CMDTRACEFLAG) ==  UTrace.CMDTRACEFLAG) {
      UTrace.traceFlag &= ~UTrace.CMDTRACEFLAG;
    } else {
      UTrace.traceFlag |= UTrace.CMDTRACEFLAG;
    }
  } else if (evt.target.equals(information)) {
    if ((UTrace.traceFlag & UTrace.INFOTRACEFLAG) ==  UTrace.INFOTRACEFLAG) {
      UTrace.traceFlag &= ~UTrace.INFOTRACEFLAG;
    } else {
      UTrace.traceFlag |= UTrace.INFOTRACEFLAG;
    }
  } else {
    return super.action(evt, arg);
  }
  return true;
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
    UTrace.hidden = true;
    hide();
  }
  if (evt.id == Event.ACTION_EVENT) {
    if (evt.target == exit) {
      UTrace.hidden = true;
      hide();
    } else if (evt.target == help) {
        System.out.println("Help was ignored");
        return(true);
    } else if (evt.target == clear) {
      trace._internalTraceBuffer.setText("");
      refreshBuffer();
    }
  }
  return super.handleEvent(evt);
}

/**
 * Centres the window on the screen.
 */

public void findcenter() {
  Dimension d = getToolkit().getScreenSize();
  x = d.width/2 - width/2;
  y = d.height/2 - height/2;
}

/**
 * Displays/hides the TraceOptions Panel and applies the given trace flags.
 * @param open state. true = make visible.
 * @param flag the trace flags to apply
 */

synchronized void showTraceOptionsPanel(boolean open, int flag) {
  if (flag != UTrace.traceFlag) {
    if ((flag & UTrace.EVENTTRACEFLAG) ==  UTrace.EVENTTRACEFLAG) {
      event.setState(true);
    } else {
      event.setState(false);
    }
    if ((flag & UTrace.CMDTRACEFLAG) ==  UTrace.CMDTRACEFLAG) {
      command.setState(true);
    } else {
      command.setState(false);
    }
    if ((flag & UTrace.INFOTRACEFLAG) ==  UTrace.INFOTRACEFLAG) {
      information.setState(true);
    } else {
      information.setState(false);
    }
    UTrace.traceFlag = flag;
  }
  if (open == true) {
    resize(width, height);
    move(x,y);
    UTrace.hidden = false;
    show();
  } else {
    if (!UTrace.hidden) {
      UTrace.hidden = true;
      hide();
    }
  }
}

/**
 * Refreshes the Buffer on the display.
 */

void refreshBuffer() {
  msgArea.setText(trace._internalTraceBuffer.getText());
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

private void buildTraceOptionsPanel(String fname) {

    String exitLabel = new String("Exit");
    String helpLabel = new String("Help");
    String clearLabel = new String("Clear");

    setTitle(fname);
    topPanel = new Panel();
    topPanel.setLayout(new BorderLayout());

    midPanel = new Panel();
    midPanel.setLayout(new BorderLayout());

    selPanel = new Panel();
    event = new Checkbox ("Events", null, true);
    command = new Checkbox ("Commands", null, true);
    information = new Checkbox ("General", null, true);
    selPanel.add(event);
    selPanel.add(command);
    selPanel.add(information);
    midPanel.add("North", selPanel);

    topPanel.add ("South", midPanel);
    cbText = new Label("Select the item(s) to be traced.", Label.CENTER);
    topPanel.add ("North", cbText);

    topPanel.add ("South", midPanel);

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
    add("North",topPanel);
    add("Center",msgArea);
    add("South",butnPanel);
}

private Panel       butnPanel;
private Panel       topPanel;
private Panel       selPanel;
private Panel       midPanel;
private Checkbox    event;
private Checkbox    command;
private Checkbox    information;
private Label       cbText;
private TextArea    msgArea;
private Button      exit;
private Button      clear;
private Button      help;
private UTrace      trace;
private int         x = 500;           // The x position to place the window.
private int         y = 500;           // The y position to place the window.
private int         width = 700;       // width of window
private int         height = 300;      // height of window

}
