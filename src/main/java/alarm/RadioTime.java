/*
 * Keeps per-station, per-month listening totals in the "radio_times" table through the application
 * component. The nested repo reads rows back as maps of strings and rebuilds RadioTime objects
 * from them. recordListen either adds minutes and bumps the count on the existing row for a
 * station and month, or inserts a new row with a count of one. Other repo methods zero all counts,
 * prune rows outside the current and previous month, and test whether at least ten listens are
 * recorded. getContentValues maps the fields to columns and leaves the id column out.
 */
package alarm;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.ContentValues;

import com.cylerex.skradio.MyApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class RadioTime extends Entity {
// This class records the number of times we start listening to a
// radio channel along with how long we have listened, per month.
  public  static final RadioTimeRepo repo = new RadioTimeRepo(null);
  /**
   * Holds all table queries for this entity; the shared instance is the static repo field, built
   * through the marker constructor.
   */
  public static final class RadioTimeRepo {
    private RadioTimeRepo() {
    }

    public final void resetListenCounts() {
      // Only listen_count is put in the values and no row filter is passed, so time and month_code
      // stay as they were.
      ContentValues values = new ContentValues();
      values.put("listen_count", 0);
      MyApplication.Companion.getComponent().updateTable("radio_times", values);
    }

    public final void deleteOldMonths() {
      // delete all but this month and the previous month.
      Locale en = new Locale("en");
      // yyMM yields four digits, year then month; the fixed English locale keeps them as ASCII
      // digits, so they match stored codes.
      DateFormat monthSdf = new SimpleDateFormat("yyMM", en);
      Calendar cal = Calendar.getInstance();
      String[] args = new String[2];
      args[0] = monthSdf.format(cal.getTime());
      // Calendar.add crosses year boundaries, so from month 01 the second code is month 12 of the
      // year before and differs in its year digits too.
      cal.add(Calendar.MONTH, -1);
      args[1] = monthSdf.format(cal.getTime());

      // A row survives only if its month_code equals one of the two codes; any other code,
      // including malformed ones, is deleted.
      MyApplication.Companion.getComponent().deleteTableRows("radio_times", "month_code != ? and month_code != ?", args);
    }

    public final boolean hasEnoughListens() {
      String sum;
      // When no row has a positive count the SQL sum is NULL, and a null result here counts as not
      // enough listens.
      sum = MyApplication.Companion.getComponent().selectFirstString("SELECT sum(listen_count) FROM radio_times WHERE listen_count > ?", new String[]{"0"});
      if (sum == null) return false;
      // The threshold is a total over all stations and months; for example counts of 4 and 6 give
      // 10 and return true.
      return Integer.parseInt(sum) >= 10;
    }

    /**
     * Only rows with a positive listen_count are returned, ordered by radio_name; every column
     * comes back as a String and is parsed, so a missing value fails checkNotNull and a
     * non-numeric one fails parseInt.
     */
    public final List getAll() {
      List rows = MyApplication.Companion.getComponent().queryUnicodeSorted("radio_times", "listen_count > ?", new String[]{"0"}, "radio_name");
      // Capacity hint only: the row count is used as the initial list size.
      List destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(rows, 10));
      Iterator iterator = rows.iterator();

      while(iterator.hasNext()) {
        HashMap row = (HashMap)iterator.next();
        Object value = row.get("id_radio_time");
        Intrinsics.checkNotNull(value);
        int id = Integer.parseInt((String)value);
        // station name
        value = row.get("radio_name");
        Intrinsics.checkNotNull(value);
        String radioName = (String)value;
        // month code
        value = row.get("month_code");
        Intrinsics.checkNotNull(value);
        String monthCode = (String)value;
        // listening time
        value = row.get("time");
        Intrinsics.checkNotNull(value);
        int time = Integer.parseInt((String)value);
        // number of listens of this radio station during this month
        value = row.get("listen_count");
        Intrinsics.checkNotNull(value);
        int listenCount = Integer.parseInt((String)value);
        destination.add(new RadioTime(id, radioName, monthCode, time, listenCount, null));
      }

      return destination;
    }

    public final void recordListen(String radioName, String monthCode, int time) {
      Intrinsics.checkNotNullParameter(radioName, "radioName");
      Intrinsics.checkNotNullParameter(monthCode, "monthCode");
      // A station and month should map to one row; if several match, only the first returned is
      // updated.
      List results = MyApplication.Companion.getComponent().queryUnicodeSorted("radio_times", "radio_name = ? AND month_code =  ?", new String[]{radioName, monthCode}, "radio_name");
      RadioTime radioTime;
      if (!results.isEmpty()) {
        HashMap row = (HashMap)results.get(0);
        Object value = row.get("id_radio_time");
        Intrinsics.checkNotNull(value);
        int id = Integer.parseInt((String)value);
        value = row.get("radio_name");
        Intrinsics.checkNotNull(value);
        String storedName = (String)value;
        value = row.get("month_code");
        Intrinsics.checkNotNull(value);
        String storedMonth = (String)value;
        value = row.get("time");
        Intrinsics.checkNotNull(value);
        int storedTime = Integer.parseInt((String)value);
        value = row.get("listen_count");
        Intrinsics.checkNotNull(value);
        // Rebuilds the stored record, then adds the minutes and one listen; stored time 30 and
        // count 2 plus a call with 15 gives time 45 and count 3.
        radioTime = new RadioTime(id, storedName, storedMonth, storedTime, Integer.parseInt((String)value), null);
        radioTime.addTime(time);
        radioTime.incrementListenCount();
        MyApplication.Companion.getComponent().updateEntity(radioTime);
      } else {
        // A first listen uses the public constructor, which starts with id 0 and a count of 1.
        radioTime = new RadioTime(radioName, monthCode, time);
        MyApplication.Companion.getComponent().insertEntity(radioTime);
      }

    }

    /**
     * Only delegates to the private constructor; the marker argument is ignored.
     */
    public RadioTimeRepo(DefaultConstructorMarker marker) {
      this();
    }
  }

  public static final int $stable = 8;
  private int rowId;
  @Expose
  @SerializedName("radio_name")
  private String radioName;
  @Expose
  @SerializedName("month_code")
  private String monthCode;
  @Expose
  @SerializedName("time")
  private int time;
  private int listenCount;

  /**
   * Same as the private constructor; the marker is ignored.
   */
  public RadioTime(int id, String radioName, String monthCode, int time, int listenCount, DefaultConstructorMarker marker) {
    this(id, radioName, monthCode, time, listenCount);
  }

  private RadioTime(int id, String radioName, String monthCode, int time, int listenCount) {
    rowId = id;
    this.radioName = radioName;
    this.monthCode = monthCode;
    this.time = time;
    this.listenCount = listenCount;
  }

  /**
   * Creates a record for a first listen, so listenCount starts at 1 and the id at 0 until setId is
   * called; the null checks run after the values are stored.
   */
  public RadioTime(String radioName, String monthCode, int minutes) {
    this(0, radioName, monthCode, minutes,1);
    Intrinsics.checkNotNullParameter(radioName, "radioName");
    Intrinsics.checkNotNullParameter(monthCode, "monthCode");
  }

  /**
   * Used only by recordListen on a record rebuilt from its row.
   */
  private void incrementListenCount() {
    listenCount++;
  }

  private void addTime(int minutes) { time+= minutes; }

  @Override
  public int getId() {
    return rowId;
  }

  @Override
  public String getTableName() {
    return "radio_times";
  }

  @Override
  public String getIdColumn() {
    return "id_radio_time";
  }

  /**
   * The id column is left out, so rowId reaches this object only through the constructors or
   * setId.
   */
  @Override
  public ContentValues getContentValues() {
    ContentValues values = new ContentValues();
    values.put("radio_name", this.radioName);
    values.put("month_code", this.monthCode);
    values.put("time", this.time);
    values.put("listen_count", this.listenCount);
    return values;
  }

  @Override
  public void setId(int id) {
    this.rowId = id;
  }
}
