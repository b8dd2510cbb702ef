/*
 * Client-side static map that holds one height record per boss bar UUID. updateMap syncs the keys
 * with the current set of boss bars, dropping stale entries and adding new unrecorded ones.
 * recordHeight stores a height and marks it as recorded, and isRecorded and getHeight read it
 * back.
 */
package net.evvavo.shel_hud.client;

import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BossBarHeightData {
    private static final Map<UUID, BossHeightData> BOSS_BAR_HEIGHT_MAP = Maps.newHashMap();

    /**
     * 更新map
     */
    public static void updateMap(Set<UUID> bossBarSet) {
        //移除map中多余的uuid
        if (!BOSS_BAR_HEIGHT_MAP.isEmpty()) {
            // Iterates over a copy of the keys, because removing from the map while looping over
            // its own key set would throw ConcurrentModificationException.
            for (UUID uuid : new ArrayList<>(BOSS_BAR_HEIGHT_MAP.keySet())) {
                if (!bossBarSet.contains(uuid)) {
                    BOSS_BAR_HEIGHT_MAP.remove(uuid);
                }
            }
        }
        //添加新的uuid
        if (!bossBarSet.isEmpty()) {
            for (UUID uuid : bossBarSet) {
                if (!BOSS_BAR_HEIGHT_MAP.containsKey(uuid)) {
                    BOSS_BAR_HEIGHT_MAP.put(uuid, new BossHeightData());
                }
            }
        }
    }

    /**
     * 获取高度
     */
    public static int getHeight(UUID uuid) {
        // The uuid must already be in the map, through updateMap or recordHeight; otherwise get
        // returns null and reading height throws NullPointerException.
        return BOSS_BAR_HEIGHT_MAP.get(uuid).height;
    }

    /**
     * 记录高度
     */
    public static void recordHeight(UUID uuid, int height) {
        BossHeightData data = BOSS_BAR_HEIGHT_MAP.getOrDefault(uuid, new BossHeightData());
        data.recorded = true;
        data.height = height;

        BOSS_BAR_HEIGHT_MAP.put(uuid, data);
    }

    /**
     * 判断当前boss栏是否已记录高度
     */
    public static boolean isRecorded(UUID uuid) {
        // An unknown uuid gives false and is not added to the map.
        BossHeightData data = BOSS_BAR_HEIGHT_MAP.getOrDefault(uuid, new BossHeightData());
        return data.recorded;
    }

    public static class BossHeightData {
        public boolean recorded = false;
        public int height = 0;

        public BossHeightData() {
        }

        public BossHeightData(boolean recorded, int height) {
            this.recorded = recorded;
            this.height = height;
        }
    }
}
