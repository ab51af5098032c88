/**
 * Passes its text to UDelimitedString with ":" as the delimiter.
 */
public class UColonString extends UDelimitedString
{
   private static final String cr =
   "(c) Copyright Example Vendor 1998.";


   public UColonString(String str)
   {
      super(str, ":");
   }
}
