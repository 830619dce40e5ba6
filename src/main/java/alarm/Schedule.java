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

/**
 * Links one alarm to a day in the "schedules" table. A postponedTime of 0 means no snooze is
 * pending.
 */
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
  private long postponedTime;

  /**
   * The alarm is loaded on the first getAlarmTimes call, using alarmId as it is at that moment.
   */
  private final Lazy alarmTimes$delegate = LazyKt.lazy(() -> loadAlarm(this));
  public static final ScheduleCompanion Companion = new ScheduleCompanion(null);
  public static final int $stable = 8;

  public Schedule(int scheduleId, int alarmId, int day, long postponedTime) {
    this.setId(Integer.valueOf(scheduleId));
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
    this.setId(Integer.valueOf(scheduleId));
    // The id must be set first, because the row is looked up through this entity.
    this.load();
  }

  protected void load() {
    HashMap rMap = MyApplication.Companion.getComponent().selectEntity((Entity)((Schedule)this));
    Object value = rMap.get("id_alarm");
    Intrinsics.checkNotNull(value);
    int parsed = Integer.parseInt((String)value);

    alarmId = parsed;
    value = rMap.get("day");
    Intrinsics.checkNotNull(value);
    parsed = Integer.parseInt((String)value);
    day = parsed;
    long postponed;
    // A missing postponed_time column value is read as 0, meaning not postponed.
    if (rMap.get("postponed_time")!= null) {
      value = rMap.get("postponed_time");
      Intrinsics.checkNotNull(value);
      postponed = Long.parseLong((String)value);
    } else {
      postponed = 0L;
    }

    postponedTime = postponed;
  }

  public final void cancel() {
    deactivate();
    MyApplication.Companion.getComponent().deleteEntity((Entity)this);
  }

  /**
   * This clears the snooze and saves before cancelling the pending alarm registered under this
   * schedule's id.
   */
  public final void deactivate() {
    postponedTime = 0L;
    MyApplication.Companion.getComponent().updateEntity((Entity)this);
    RadioUtils.INSTANCE.cancelAlarm(this.getId());
  }

  public final void scheduleAlarm() {
    RadioUtils radioUtils = RadioUtils.INSTANCE;
    // The schedule id is the alarm key, so deactivate can cancel what this registers.
    radioUtils.scheduleAlarmById(radioUtils.nextWeeklyTimeMillis(day, this.getAlarmTimes().getHour(), this.getAlarmTimes().getMinute()), this.getId());
  }

  public final Alarm getAlarmTimes() {
    return ((Alarm)this.alarmTimes$delegate.getValue());
  }

  public final int getDay() {
    return day;
  }

  public final long getPostponedTime() {
    return postponedTime;
  }

  /**
   * Seconds are dropped: now plus the postpone minutes is cut to hour and minute, then moved to
   * its next daily occurrence. With 10 minutes at 07:55:40 the result is 08:05.
   */
  public final void postpone() {

    RadioUtils radioUtils = RadioUtils.INSTANCE;
    Calendar calendar = radioUtils.calendarAfterMinutes(this.getAlarmTimes().getPostponeMins());
    Intrinsics.checkNotNull(calendar);
    Calendar newTime = calendar;
    radioUtils = RadioUtils.INSTANCE;
    long millis = radioUtils.nextDailyTimeMillis(newTime.get(Calendar.HOUR_OF_DAY), newTime.get(Calendar.MINUTE));
    radioUtils = RadioUtils.INSTANCE;
    radioUtils.scheduleAlarmById(millis, this.getId());
    // The exact firing time is kept in the row so a reload can tell a snooze is pending.
    postponedTime = millis;
    MyApplication.Companion.getComponent().updateEntity((Entity)((Schedule)this));
  }

}
