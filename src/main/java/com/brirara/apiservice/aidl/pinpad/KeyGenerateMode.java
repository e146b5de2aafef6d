/*
 * Names four char codes for key generation modes as interface constants.
 */
package com.brirara.apiservice.aidl.pinpad;

public interface KeyGenerateMode {
    char KGM_MODE2_WK = 0x05;
    char KGM_MODE6 = 0x06;
    char KGM_MODE7 = 0x07;
    char KGM_DUKPT_WK = 0x0C;
}
