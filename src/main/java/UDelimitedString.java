import java.util.StringTokenizer;
import java.util.Vector;

public class UDelimitedString
{
   private static final String cr =
   "(c) Copyright Example Vendor 1998.";


   /**
    * Construct a UDelimitedString object.
    *
    */
   public UDelimitedString(String str, String delimiters)
   {
      StringTokenizer st = new StringTokenizer(str, delimiters);

      _values = new Vector();

      int numValues = st.countTokens();

      for (int i = 0; i < numValues; i++)
      {
         _values.addElement((String) st.nextToken());
      }
   }

   
   /**
    * Returns the integer value at the specified index.
    *
    * @param index the integer index
    * @return the integer value at the specified index
    */
   public int getIntegerValue(int index)
   {
      return Integer.parseInt((String) _values.elementAt(index));
   }


   /**
    * Returns the number of values seperated by the delimiters.
    *
    * @return the number of string values
    */
   public int getNumValues()
   {
      return _values.size();
   }


   /**
    * Returns the string value at the specified index.
    *
    * @param index the integer index
    * @return the string at the specified index
    */
   public String getStringValue(int index)
   {
      return (String) _values.elementAt(index);
   }


   /**
    * Store values seperated by the delimiters
    */ 
   protected Vector _values;
}
