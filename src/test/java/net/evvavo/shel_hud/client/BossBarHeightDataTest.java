/*
 * Checks that BossBarHeightData keeps heights only for the boss bar ids in the latest updateMap
 * call. An id that is listed but not yet recorded reads as unrecorded with height 0.
 */
package net.evvavo.shel_hud.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class BossBarHeightDataTest {
    private final UUID kept = UUID.randomUUID();
    private final UUID gone = UUID.randomUUID();

    @Test
    void heightsAreRecordedPerBarAndForgottenWhenTheBarGoes() {
        BossBarHeightData.updateMap(Set.of(kept, gone));
        assertFalse(BossBarHeightData.isRecorded(kept));
        assertEquals(0, BossBarHeightData.getHeight(kept));

        BossBarHeightData.recordHeight(kept, 19);
        BossBarHeightData.recordHeight(gone, 38);
        // Passing only the kept id drops the gone id's height of 38.
        BossBarHeightData.updateMap(Set.of(kept));
        assertTrue(BossBarHeightData.isRecorded(kept));
        assertEquals(19, BossBarHeightData.getHeight(kept));
        assertFalse(BossBarHeightData.isRecorded(gone));
    }
}
