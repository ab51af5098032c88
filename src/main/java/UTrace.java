import java.awt.TextArea;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Vector;

/**
 * The UTrace class performs a utility function of writing tracing and
 * log information to a log file.
 *
 */

class UTrace extends Thread {

/**
 * The copyright string.
 */
private static final String cr =
"COPYRIGHT: 5648-A35 (C) COPYRIGHT IBM CORPORATION 1998. " +
"OCO SOURCE MATERIALS - IBM CONFIDENTIAL " +
"THE SOURCE CODE FOR THIS PROGRAM IS NOT " +
"PUBLISHED OR OTHERWISE DIVESTED OF ITS " +
"TRADE SECRETS, IRRESPECTIVE OF WHAT HAS " +
"BEEN DEPOSITED WITH THE U.S. COPYRIGHT OFFICE.";

/**
 *  The class constructor.
 *
 *  @param logfilename - the name of the non-existant or existent logfile.
 *  @param hostName - host name appearing in the title bar
 */

UTrace (String logfilename, String hostName) {

  StringBuffer uksbuffer = new StringBuffer();
  UDateTime idate = new UDateTime();

  _work = new Vector();

  // Open if exists.  If not, it will be created.
  _logfileName = logfilename;

  _internalTraceBuffer = new TextArea(15,80);

  traceViewer  = new UTraceViewer(this, hostName);

  try {
    System.out.println("Trace file = "+_logfileName);
    FileInputStream fis = new FileInputStream(_logfileName);
    if (fis != null) {
      // File exists and needs to be loaded.
      DataInputStream dis;
      dis = new DataInputStream(fis);
      if (dis != null) {
        String data;

        do {
          data = dis.readLine();
          if (data != null) {
            saveToInternalBuffer(data);
          };
        } while (data != null);
        dis.close();
      }
      fis.close();
      uksbuffer.append("\n");
    }
  } catch (FileNotFoundException e) {

  } catch (IOException io) {
    System.out.println("IOException accessing existing Trace file.");
  }
   // Note however that the trace has been started and reloaded if needed.


  // Add execution begin notice to the log buffer on disk
  uksbuffer.append(idate.getGeneralizedTime());
  uksbuffer.append("  <******** EXECUTION BEGINS ******** EXECUTION BEGINS ********>");
  saveToInternalBuffer(uksbuffer.toString());
  writeBufferToDisk( );

  try {
    setDaemon(true);
  } catch (SecurityException se) {
    System.out.println("SecurityException in UTrace");
  }
  start();
}

/**
 * Add an entry for the object that needs to be updated.  Used when
 * the log is called.
 *
 * @param token the StringBuffer that has been formatted
 */

synchronized void addEntry(StringBuffer token) {
  _work.addElement(token);
}

/**
 * This method constantly loops looking for new records to show.
 * If there are none, it sleeps for a second.
 */

public void run() {

  String token;
  boolean updateFile = false;

  while (true) {

    token = removeEntry();

    if (token != null) {
      saveToInternalBuffer(token);
      updateFile = true;
    } else {
      if (updateFile == true) {
        writeBufferToDisk();
        updateFile = false;
      } else {

        // pause --- nothing to do
        try {
          sleep(1* 1000);
        } catch (InterruptedException swallow) {}
      }
    }
  }
}

/**
 * Message to write the information on the trace/log file.
 *
 * @param logmessage the string to output to the file
 */

synchronized void log (String logmessage) {
  StringBuffer ksbuffer = new StringBuffer();
  UDateTime idate = new UDateTime();

  ksbuffer.append(idate.getGeneralizedTime());
  ksbuffer.append("  <");
  ksbuffer.append(logmessage);
  ksbuffer.append(">");


  // Schedule to dump the line to the file.
  addEntry(ksbuffer);

}

/**
 * Message to write the information on the trace/log file.  The
 * object's string form is logged.
 *
 * @param obj the object to dump to the log.
 */

void log (Object obj) {

  log(obj.toString());
}

/**
 * Displays/hides the TraceOptions Panel
 * @param open state. true = make visible.
 */

void showTraceOptionsPanel(boolean open, int flag) {
  traceViewer.showTraceOptionsPanel(open, flag);
}

/**
 * Returns the hidden state of the panel.
 * @return boolean
 */

public boolean isTraceVisible() { return hidden;}


/**
 * Returns the current trace flags.
 */

public int getTraceValue() { return traceFlag; }

/**
 * Event tracing for log.
 * Event Message.
 */

public void eventTrace(String s) {
  if ((traceFlag & EVENTTRACEFLAG) ==  EVENTTRACEFLAG) trace( "EVENT:   ", s);
}

/**
 * Command Tracing for log.
 * Command Message.
 */

public void commandTrace(String s) {
  if ((traceFlag & CMDTRACEFLAG) ==  CMDTRACEFLAG) trace( "COMMAND: ", s);
}

/**
 * Information Tracing for log.
 * Informational Message.
 */

public void infoTrace(String s) {
  if ((traceFlag & INFOTRACEFLAG) ==  INFOTRACEFLAG) trace( "INFO:    ", s);
}

/**
 * Add an entry for the object that needs to be updated.  Used when
 * the log is called.
 *
 * @param logtype Type of message.
 * @param logmessage Message to add.
 */

private void trace(String logtype, String logmessage) {

  StringBuffer ksbuffer = new StringBuffer();
  UDateTime idate = new UDateTime();

  ksbuffer.append(idate.getGeneralizedTime());
  ksbuffer.append("  <");
  ksbuffer.append(logtype);
  ksbuffer.append(logmessage);
  ksbuffer.append(">");

  // Schedule to dump the line to the file.
  addEntry(ksbuffer);
}

/**
 * Remove an entry for the object .
 * @return a string buffer from the vector
 */

private synchronized String removeEntry() {
  String tmpToken = null;

  if (_work.size() != 0) {
    tmpToken = _work.elementAt(0).toString();
    _work.removeElementAt(0);
  }
  return tmpToken;
}

/**
 * Writes the information to the internal save object.
 */

private void saveToInternalBuffer(String token) {

  trimBuffer(token.length());
  _internalTraceBuffer.appendText(token + "\n");
}

/**
 * Trim the internal buffer.  Required to slide the contents of the
 * buffer back to TRACEBUFFERSIZE size.
 * @param lSize - length of the message to be added to the buffer.
 */

private void trimBuffer(int lSize) {

   int lByte, iLoc;

   lByte = _internalTraceBuffer.getText().length();
   // Stop once the buffer is empty, even if the message alone is too long.
   while (lByte > 0 && lByte + lSize > TRACEBUFFERSIZE) {
      iLoc = _internalTraceBuffer.getText().indexOf("\n");
      if (iLoc == -1) {
        _internalTraceBuffer.replaceText("", 0, Math.min(lByte, TRACEBUFFERSIZE));
      } else {
        _internalTraceBuffer.replaceText("", 0, iLoc + 1);
      }
      lByte = _internalTraceBuffer.getText().length();
   }
}

/**
 * Write the internal save buffer to the file on disk once it has been
 * updated.
 */

private void writeBufferToDisk() {
  OutputStream os;
  PrintWriter  pr;

  traceViewer.refreshBuffer();

  try {
    // Open the file and convert the TextArea _internalTraceBuffer to a byte stream.

    os = new FileOutputStream(new File(_logfileName));
    if (os == null) return;

    pr = new PrintWriter(os);
    if (pr != null) {
      pr.write(_internalTraceBuffer.getText(), 0, _internalTraceBuffer.getText().length());
      pr.flush();
    }
    os.close();

  } catch (Exception e) {
    System.out.println("Unable to open trace file");
  }
}

TextArea            _internalTraceBuffer;
private static int  TRACEBUFFERSIZE = 25000;   // Total number of characters tracked.
private String      _logfileName;             // Where to save to
private Vector      _work;                    // Unwritten object
static boolean      hidden = true;
private UTraceViewer traceViewer;
static int traceFlag = UTrace.EVENTTRACEFLAG|UTrace.CMDTRACEFLAG|UTrace.INFOTRACEFLAG;
public static final int  EVENTTRACEFLAG = 256;
public static final int  CMDTRACEFLAG = 512;
public static final int  INFOTRACEFLAG = 1024;
}
