package com.welnero.welnero;

/**
 * Empty class to trigger DataBinding generator
 */

public class DataBindingTriggerClass {}
