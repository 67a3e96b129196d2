package app.alarmtype;

/**
 * Kinds of azan alarm; AzanAlarmModel maps the types morning, midday, night and pre onto them.
 */
public enum AlarmType {
    MORNING_AZAN,
    MIDDAY_AZAN,
    NIGHT_AZAN,
    REMINDER
}
