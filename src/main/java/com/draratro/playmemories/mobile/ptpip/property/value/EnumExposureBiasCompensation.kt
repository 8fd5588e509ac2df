package com.draratro.playmemories.mobile.ptpip.property.value

/**
 * One exposure compensation step: the camera's value (a signed 16-bit count of thousandths of an EV)
 * and its label, "+1.3", "-0.7" or "±0.0". The candidates are the steps the camera offers, set by the
 * exposure compensation dialog. Two steps are equal when their labels are.
 */
class EnumExposureBiasCompensation(override val value: Int, @JvmField val string: String) :
    AbstractMutableCandidates.IDeviceProperty {

    override fun toString(): String = string

    override fun equals(other: Any?): Boolean = other is EnumExposureBiasCompensation && string == other.string

    override fun hashCode(): Int = string.hashCode()

    companion object : AbstractMutableCandidates<EnumExposureBiasCompensation>() {
        @JvmStatic
        fun setCandidates(list: List<Int>) {
            values = list.map { EnumExposureBiasCompensation(it, getString(it)) }
            isAvailable = list.isNotEmpty()
        }

        fun getString(value: Int): String {
            val ev = value.toShort() / 1000.0f
            return if (ev == 0.0f) "\u00b10.0" else String.format("%+.1f", ev)
        }

        override val undefined: EnumExposureBiasCompensation
            get() = EnumExposureBiasCompensation(0xFFFF, "Undefined")
    }
}
