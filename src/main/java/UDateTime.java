import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class UDateTime 
{
   private static final String cr =
   "(c) Copyright Example Vendor 1998.";


   /**
    * Construct a UDateTime object with the current system date/time.
    *
    */
   public UDateTime()
   {
      _calendar = Calendar.getInstance(TimeZone.getDefault());
   }

   /**
    * Construct a UDateTime object from the passed in string formatted 
    * as yyyyMMddHHmmss.
    *
    * @param str the string
    */
   public UDateTime(String str)
   {
      int year      = 0;
      int month     = 0;
      int day       = 0;
      int hour      = 0;
      int minute    = 0;
      int second    = 0;

      try
      {
         year      = Integer.parseInt(str.substring(0,4));
         month     = Integer.parseInt(str.substring(4,6)) - 1;
         day       = Integer.parseInt(str.substring(6,8));
         hour      = Integer.parseInt(str.substring(8,10));
         minute    = Integer.parseInt(str.substring(10,12));
         second    = Integer.parseInt(str.substring(12,14));
      }
      catch (NumberFormatException nfe)
      {
      }

      _calendar = Calendar.getInstance(TimeZone.getDefault());
      _calendar.set(year, month, day, hour, minute, second);
      addHours(_calendar.getTimeZone().getOffset(GregorianCalendar.AD,
                                                 year,
                                                 month,
                                                 day,
                                                 _calendar.get(GregorianCalendar.DAY_OF_WEEK),
                                                 (hour * 60 + minute) * 60 * 1000) / (60 * 60 * 1000));
   }


   /**
    * Construct a UDateTime object from the passed in strings.
    *
    * @param day
    * @param month
    * @param year
    * @param hour
    * @param minute
    * @param second
    */
   public UDateTime(String   day,
                    String month,
                    String year,
                    String hour,
                    String minute,
                    String second)
   {
      _calendar = Calendar.getInstance(TimeZone.getDefault());
      
      int dayValue   = Integer.parseInt(day);
      int monthValue = Integer.parseInt(month);
      int yearValue  = Integer.parseInt(year);
      int hourValue  = Integer.parseInt(hour);
      int minVal  = Integer.parseInt(minute);
      int secVal  = Integer.parseInt(second);

      _calendar.set(yearValue, monthValue, dayValue, hourValue, minVal, secVal);
   }


    /**
    * Copy constructor; shares the calendar of the given object.
    *
    * @param datetime -object to copy
    */
    public UDateTime(UDateTime datetime)
    {
        _calendar = datetime._calendar;
    }


   /**
    * Add the specified number of hours to the date/time of this object.
    *
    * @param hours   number of hours 
    */
   public void addHours(int hours)
   {
      _calendar.add(GregorianCalendar.HOUR, hours);
   }


   /**
    * Add the specified number of minutes to the date/time of this object.
    *
    * @param minutes   number of minutes 
    */
   public void addMinutes(int minutes)
   {
      _calendar.add(GregorianCalendar.MINUTE, minutes);
   }


   /**
    * Compares this date/time with another one.
    *
    * @param target - UDateTime object to compare 
    * @return true if this Calendar represents a time before the time 
    *         represented by target; false otherwise
    */
    public boolean before(UDateTime target)
    {
        return (_calendar.before(target._calendar));
    }


   /**
    * Returns the day-of-month as a string.
    *
    * @return the day
    */
   public String getDay()
   {
      return String.valueOf(_calendar.get(GregorianCalendar.DAY_OF_MONTH));
   }
   
   
   /**
    * Returns the date/time in a localizable format.
    *
    * @return the formatted date/time 
    */
   public String getDisplayDateTime()
   {  
      DateFormat format = DateFormat.getInstance();
      format.setTimeZone(TimeZone.getDefault());
      return format.format(_calendar.getTime());
   }
   
   
   /**
    * Returns the generalized time representation of the date/time.
    *
    * @return the date/time formatted to GeneralizedTime type format.
    */
   public  String getGeneralizedTime()
   {
      UDateTime sysDateTime =new UDateTime(this);
      int hours = (Integer.parseInt(sysDateTime.getHour()) * 60 +
                   Integer.parseInt(sysDateTime.getMinute())) * 60 * 1000;
    
      // the computed offset is not used
      sysDateTime._calendar.getTimeZone().getOffset(GregorianCalendar.AD,
                                                    Integer.parseInt(sysDateTime.getYear()),
                                                    Integer.parseInt(sysDateTime.getMonth()),
                                                    Integer.parseInt(sysDateTime.getDay()),
                                                    sysDateTime._calendar.get(GregorianCalendar.DAY_OF_WEEK),											
                                                    hours);

      String month = String.valueOf(Integer.parseInt(sysDateTime.getMonth()) + 1);

      if (month.length() == 1)
         month = "0" + month;

      String day = sysDateTime.getDay();

      if (day.length() == 1)
         day = "0" + day;

      String hour  = sysDateTime.getHour();

      if (hour.length() == 1)
         hour = "0" + hour;

      String minute = sysDateTime.getMinute();

      if (minute.length() == 1)
         minute = "0" + minute;

      String second = sysDateTime.getSecond();

      if (second.length() == 1)
         second = "0" + second;

      StringBuffer result = new StringBuffer(sysDateTime.getYear());

      result.append(month);
      result.append(day);
      result.append(hour);
      result.append(minute);
      result.append(second);

      return result.toString();
   }


   /**
    * Returns the hour-of-day as a string.
    *
    * @return the hour
    */
   public String getHour()
   {
      return String.valueOf(_calendar.get(GregorianCalendar.HOUR_OF_DAY));
   }


   /**
    * Returns the minute as a string.
    *
    * @return the minute
    */
   public String getMinute()
   {
      return String.valueOf(_calendar.get(GregorianCalendar.MINUTE));
   }


   /**
    * Returns the month as a string.
    *
    * @return the month
    */
   public String getMonth()
   {
      return String.valueOf(_calendar.get(GregorianCalendar.MONTH));
   }


   /**
    * Returns the second as a string.
    *
    * @return the second
    */
   public String getSecond()
   {
      return String.valueOf(_calendar.get(GregorianCalendar.SECOND));
   }


   /**
    * Returns the year as a string.
    *
    * @return the year
    */
   public String getYear()
   {
      return String.valueOf(_calendar.get(GregorianCalendar.YEAR));
   }
   

   /**
    * the date/time value
    */
   protected Calendar _calendar;
}
