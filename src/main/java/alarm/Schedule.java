/*
 * Models one weekly alarm occurrence stored in "schedules": a row links an alarm id to a day and a
 * postponed time. An instance is built from known values or from an id alone, in which case load
 * reads the row. scheduleAlarm and postpone pass a trigger time to RadioUtils keyed by the
 * schedule id, deactivate clears it, and cancel also deletes the row. The Alarm is built lazily
 * from alarmId when its hour, minute or postpone minutes are first needed.
 */
package alarm;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.ContentValues;

import app.core.RadioUtils;

import com.cylerex.skradio.MyApplication;

import java.util.Calendar;
import java.util.HashMap;

public final class Schedule extends Entity {
  public static final class ScheduleCompanion {
    private ScheduleCompanion() {
    }

    public ScheduleCompanion(DefaultConstructorMarker marker) {
      this();
    }
  }

  private int scheduleId;
  private int alarmId;
  private int day;
  /**
   * 0 means not postponed: deactivate and load with an empty column both set 0, and postpone
   * stores the trigger millis.
   */
  private long postponedTime;

  /**
   * The alarm is loaded on the first getAlarm call, using alarmId as it is at that moment.
   */
  private final Lazy alarm$delegate = LazyKt.lazy(() -> loadAlarm(this));
  public static final ScheduleCompanion Companion = new ScheduleCompanion(null);
  public static final int $stable = 8;

  public Schedule(int scheduleId, int alarmId, int day, long postponedTime) {
    this.setId(scheduleId);
    this.alarmId = alarmId;
    this.day = day;
    this.postponedTime = postponedTime;
  }

    private static final Alarm loadAlarm(Schedule schedule) {
        return new Alarm(schedule.alarmId);
    }

  @Override
  public int getId() {
    return scheduleId;
  }

  @Override
  public String getTableName() {
    return "schedules";
  }

  @Override
  public String getIdColumn() {
    return "id_schedule";
  }

  @Override
  public ContentValues getContentValues() {
    ContentValues values = new ContentValues();
    values.put("id_alarm", this.alarmId);
    values.put("day", this.day);
    values.put("postponed_time", this.postponedTime);
    return values;
  }

  @Override
  public void setId(int id) {
    this.scheduleId = id;
  }

  // Loads the remaining fields from the stored row with this id.
  public Schedule(int scheduleId) {
    this.setId(scheduleId);
    this.load();
  }

  /**
   * Needs the id set first, since selectEntity locates the row from this entity; id_alarm and day
   * must be present and numeric or parsing fails.
   */
  protected void load() {
    HashMap row = MyApplication.Companion.getComponent().selectEntity(this);
    Object value = row.get("id_alarm");
    Intrinsics.checkNotNull(value);
    alarmId = Integer.parseInt((String)value);
    value = row.get("day");
    Intrinsics.checkNotNull(value);
    day = Integer.parseInt((String)value);
    long postponed;
    // postponed_time may be absent in the row, so it is checked before parsing and defaults to 0.
    if (row.get("postponed_time")!= null) {
      value = row.get("postponed_time");
      Intrinsics.checkNotNull(value);
      postponed = Long.parseLong((String)value);
    } else {
      postponed = 0L;
    }

    postponedTime = postponed;
  }

  public final void cancel() {
    // Clearing the postponement and cancelling the pending alarm run before the row is removed, so
    // no alarm stays scheduled for a deleted schedule.
    deactivate();
    MyApplication.Companion.getComponent().deleteEntity(this);
  }

  public final void deactivate() {
    postponedTime = 0L;
    MyApplication.Companion.getComponent().updateEntity(this);
    // Cancels by schedule id, the same key scheduleAlarmById is given.
    RadioUtils.INSTANCE.cancelAlarm(this.getId());
  }

  public final void scheduleAlarm() {
    RadioUtils radioUtils = RadioUtils.INSTANCE;
    // The next weekly time comes from this schedule's day and the alarm's hour and minute; the
    // getAlarm call triggers the lazy load.
    radioUtils.scheduleAlarmById(radioUtils.nextWeeklyTimeMillis(day, this.getAlarm().getHour(), this.getAlarm().getMinute()), this.getId());
  }

  public final Alarm getAlarm() {
    return ((Alarm)this.alarm$delegate.getValue());
  }

  public final int getDay() {
    return day;
  }

  public final long getPostponedTime() {
    return postponedTime;
  }

  public final void postpone() {

    RadioUtils radioUtils = RadioUtils.INSTANCE;
    // Adds the alarm's postpone minutes to now, then keeps only hour and minute and asks for their
    // next daily occurrence; 10 minutes at 07:55 gives 08:05, and seconds are dropped.
    Calendar calendar = radioUtils.calendarAfterMinutes(this.getAlarm().getPostponeMins());
    Intrinsics.checkNotNull(calendar);
    long millis = radioUtils.nextDailyTimeMillis(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    radioUtils.scheduleAlarmById(millis, this.getId());
    // The trigger millis are saved and written to the row, marking this schedule as postponed.
    postponedTime = millis;
    MyApplication.Companion.getComponent().updateEntity(this);
  }

}
