/*
 * Declares an empty public class with no fields or methods.
 */
package com.norravio.ychat;

public class DataBindingTriggerClass{}
