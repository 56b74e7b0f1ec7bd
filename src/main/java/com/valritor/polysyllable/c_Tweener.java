/*
 * Single-method contract that maps four float inputs to one float.
 */
package com.valritor.polysyllable;

interface c_Tweener{
  public float p_Do(float t,float b,float c,float d);
}
