import java.util.EmptyStackException;
import java.util.Vector;

public class LSFActionList
{

   private Vector actionList = new Vector(5);
   private int nextAction;
   private LSFScript act;

   public int size()
   {

      return (actionList.size());

   }

   public boolean isEmpty()
   {

      return (actionList.isEmpty());
   }

   public void addAction(LSFScript lsf)
   {
      actionList.addElement(lsf);
      System.out.println("addAction() : " + lsf);

   }

   public void removeAllActions()
   {

      actionList.removeAllElements();
   }

   public LSFScript getNextLSFAction() throws EmptyStackException
   {

      // after the last action, null is returned and the pointer is reset to the beginning

      if (actionList.isEmpty()) {
          throw new EmptyStackException();
      }
      if (actionList.size() == nextAction)
      {

         act = null;
         nextAction = 0;

      }

      else   // return the next LSF in the list
      {

         act = (LSFScript) actionList.elementAt(nextAction);
         nextAction++;
      }

      return (act);

   }

}
