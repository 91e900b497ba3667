package com.ixdador.tracking

/**
 * Marks the tracking entry point of a player integration (see [BaseIxdaDorTracking]).
 */
interface IIxdaDorTrackingCore
