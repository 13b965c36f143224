/*
 * Carries a position plus optional scale and rotation between gesture code and items. Each getter
 * falls back to scale 1 or rotation 0 when its matching Set flag is false. Both setters turn a
 * zero scaleX, scaleY or skewScale into 1, so no factor ever reads as zero.
 */
package com.bravavo.toprankapps.picart.util;

public class Transform {
   float posX;
   float posY;
   float scaleX;
   float scaleY;
   float skewScale;
   float rotation;
   boolean scaleXSet;
   boolean scaleYSet;
   boolean rotationSet;

   public float getPosX() {
      return posX;
   }

   /**
    * Leaves the three Set flags as they were, so the getters still follow whatever the last public
    * set chose.
    */
   protected void set(float posX, float posY, float scaleX, float scaleY, float skewScale, float rotation) {
      this.posX = posX;
      this.posY = posY;
      this.scaleX = scaleX == 0?1:scaleX;
      this.scaleY = scaleY == 0?1:scaleY;
      this.skewScale = skewScale != 0f ? skewScale : 1;
      this.rotation = rotation;
   }

   public void set(float posX, float posY, boolean scaleXSet, float scaleX, boolean scaleYSet, float scaleY, float skewScale, boolean rotationSet, float rotation) {
      this.posX = posX;
      this.posY = posY;
      this.scaleXSet = scaleXSet;
      this.scaleX = scaleX == 0?1:scaleX;
      this.scaleYSet = scaleYSet;
      this.scaleY = scaleY == 0?1:scaleY;
      this.skewScale = skewScale != 0f ? skewScale : 1;
      this.rotationSet = rotationSet;
      this.rotation = rotation;
   }

   public float getPosY() {
      return this.posY;
   }

   public float getScaleX() {
      return !this.scaleXSet?1.0F:this.scaleX;
   }

   public float getScaleY() {
      return !this.scaleYSet?1.0F:this.scaleY;
   }

   public float getSkewScale(){
	   // skewScale has no flag of its own and is gated by scaleYSet: when scaleYSet is false it
	   // reads as 1.
	   return !this.scaleYSet?1.0F:this.skewScale;
   }
   public float getRotation() {
      return !this.rotationSet?0.0F:this.rotation;
   }
}
