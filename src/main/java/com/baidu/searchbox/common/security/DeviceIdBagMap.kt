/*
 * Maps integer device flags to DeviceIdBag values and can be written to and rebuilt from a Parcel
 * as a count followed by key and bag pairs. put and writeToParcel both lock on the class object,
 * so no put on any instance lands while a map is being written. combinedFlags ORs every key into
 * one value. hasAllFlags first uses it to reject bits that have no key, then checks bag status for
 * each flag from FlagIterator.
 */
package com.baidu.searchbox.common.security

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.concurrent.ConcurrentHashMap

/**
 *  以设备标识为键保存 DeviceIdBag 的 Map，支持 Parcelable
 */
class DeviceIdBagMap : ConcurrentHashMap<Int, DeviceIdBag>, Parcelable {
    constructor() : super()
    constructor(parcel: Parcel) : this() {
        val size = parcel.readInt()
        for (i in 0..<size) {
            val key = parcel.readInt()
            val value = parcel.readParcelable<DeviceIdBag>(DeviceIdBag::class.java.classLoader)
            // A bag that reads back as null is dropped, so the map can hold fewer entries than
            // size.
            value?.let { put(key, it) }
        }
    }

    override fun put(key: Int, value: DeviceIdBag): DeviceIdBag? {
        val bag: DeviceIdBag?
        synchronized(DeviceIdBagMap::class.java) {
            bag = super.put(key, value)
        }
        return bag
    }

    // Returns all flags stored in this map combined into one value
    @Keep
    fun combinedFlags(): Int {
        var combinedFlags = 0
        for (deviceFlag in keys) {
            combinedFlags = combinedFlags or deviceFlag
        }
        return combinedFlags
    }

    // Returns true if every flag in [deviceFlag] is present and its bag has status 3;
    // returns false otherwise.
    @Keep
    fun hasAllFlags(deviceFlag: Int = combinedFlags()): Boolean {
        // Example: keys 1 and 4 combine to 5, and asking for 2 gives 2 and not 5 equal to 2, so
        // the result is false without reading any status. With the default argument this test
        // always passes, and an empty map returns true.
        if (deviceFlag and combinedFlags().inv() != 0) return false
        var isAllFlagsReady = true
        // Each iterated flag that shares a bit with deviceFlag is looked up as a key, and a
        // missing bag or a status other than 3 fails the check.
        FlagIterator.iterateDevice { iterateDevice ->
            if (deviceFlag and iterateDevice != 0) {
                val bag = get(iterateDevice)
                if (bag == null || bag.status != 3) {
                    isAllFlagsReady = false
                }
            }
        }
        return isAllFlagsReady
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        synchronized(DeviceIdBagMap::class.java) {
            val keys = this.keys
            // Because put takes the same lock, no put lands between writing the count and writing
            // the pairs.
            parcel.writeInt(keys.size)
            for (deviceFlag in keys) {
                parcel.writeInt(deviceFlag)
                parcel.writeParcelable(get(deviceFlag), 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DeviceIdBagMap> {
        override fun createFromParcel(parcel: Parcel) = DeviceIdBagMap(parcel)
        override fun newArray(size: Int): Array<DeviceIdBagMap?> = arrayOfNulls(size)
    }
}
