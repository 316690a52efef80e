package com.ibm.hats.transform.regions;

/**
 * Static helpers for screen regions.
 */
public class RegionManager {

    /**
     * True when region lies wholly inside area.
     */
    public static boolean isInRegionBlock(BlockScreenRegion area, BlockScreenRegion region) {
        return region.startRow >= area.startRow && region.endRow <= area.endRow
                && region.startCol >= area.startCol && region.endCol <= area.endCol;
    }
}
