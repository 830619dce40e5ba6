// Forward declaration (../shared/DESIGN.md "Build"): the real alarm/Alarm.kt is still on the staged list.
package alarm;

public class Alarm {
}
