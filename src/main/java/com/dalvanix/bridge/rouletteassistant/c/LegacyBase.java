/*
 * Adds nothing to StatsTracker; subclasses inherit its behaviour unchanged.
 */
package com.dalvanix.bridge.rouletteassistant.c;

import com.dalvanix.bridge.rouletteassistant.stats.StatsTracker;

public class LegacyBase extends StatsTracker
{
}
