package com.valritor.polysyllable;

/**
 * When notification permission is granted, the next periodic alarm is scheduled.
 */
class c_PermissionCallback extends LocalNotificationPermissionCallback{
    public final void onGranted(){
        c_BonusManager.m_setNextPeriodicAlarm(false);
    }
    public final c_PermissionCallback m_PermissionCallback_new(){
        return this;
    }
}
