import java.util.EmptyStackException;
import java.util.Vector;

public class LSFScript
{

  private Vector    scriptList = new Vector();      // Contains all expects and sends from LSF
  private int       nextLine;                      // the next LSF line to process
  private String    line;                          // Used to hold LSF lines

  public
  int size() {return scriptList.size();}

  public
  boolean isEmpty() {return scriptList.isEmpty();}

  public void addLine(String sl) {scriptList.addElement(sl);}

  public void clearLSFScript() { scriptList.removeAllElements(); }

  public String getScreenIdentifier() throws EmptyStackException // Returns the first line and
  {                                               // resets the current position
    if (scriptList.isEmpty() == true)
    {
      throw (new EmptyStackException());
    }
    nextLine = 0;
    return (String) scriptList.firstElement();
  }

  public void removeScreenIdentifier()            // Use to remove the saved screen after
  {                                               // we called getScreenIdentifier()
    scriptList.removeElementAt(0);
  }

  public void resetToTop() {nextLine = 0;}        // Reset our current position to the top

  public String getNextScriptLine()               // Returns null when the script is empty
  {                                               // or the last line is consumed
    if(scriptList.isEmpty()==true)
    {
      line = (String)null;
    }
    else if(scriptList.size()==nextLine)
    {
      line = (String)null;
      nextLine = 0;
    }
    else
    {
      line = (String)scriptList.elementAt(nextLine);
      nextLine++;
    }
    return line;
  }
}
