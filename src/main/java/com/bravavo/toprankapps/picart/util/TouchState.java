/*
 * Holds a snapshot of up to 20 touch points and derives gesture values from the first two:
 * midpoint, mean scale, axis spans, diagonal distance and angle. set fills a snapshot and computes
 * midpoint and spans at once. The squared diagonal, diagonal and angle are computed on first read
 * and cached until the next set. copyFrom duplicates another snapshot, cache flags included. Below
 * two points the center comes from point zero and every two-point value reads as zero.
 */
package com.bravavo.toprankapps.picart.util;

public class TouchState {
   private int pointCount;
   /**
    * Capacity is fixed at 20, so callers must keep pointCount at or below that.
    */
   private float[] xs = new float[20];
   private float[] ys = new float[20];
   private float[] scales = new float[20];
   private int[] pointerIds = new int[20];
   private float centerX;
   private float centerY;
   private float centerScale;
   private float spanX;
   private float spanY;
   private float diagonal;
   private float diagonalSquared;
   private float angle;

   private boolean active;
   private boolean twoPointer;
   private int action;
   private boolean diagonalSquaredCached;
   private boolean diagonalCached;
   private boolean angleCached;

   long timestamp;

   // integer square root, finding one result bit per step from the top bit down
   private int sqrtFixed(int value) {
      int bit = 1 << 15;
      int shift = 15;
      int result = 0;
      while (true) {
         int nextShift = shift - 1;
         // (2·result + bit)·bit equals (result+bit)² − result², so value always holds the input
         // minus result². Each step that fits adds that bit to the root.
         int trial = (result << 1) + bit << shift;
         if (value >= trial) {
            result += bit;
            value -= trial;
         }
         bit >>= 1;
         if (bit <= 0) {
            return result;
         }
         shift = nextShift;
      }
   }

   /**
    * Copies the first pointCount entries of each array, then takes midpoint, mean scale and spans
    * from points 0 and 1. Index 0 is read even when pointCount is 0, so every array needs at least
    * one entry.
    */
   final void set(int pointCount, float[] xs, float[] ys, float[] scales, int[] pointerIds, int action, boolean active, long timestamp) {
      this.timestamp = timestamp;
      this.action = action;
      this.pointCount = pointCount;
      for(int i = 0; i < pointCount; ++i) {
         this.xs[i] = xs[i];
         this.ys[i] = ys[i];
         this.scales[i] = scales[i];
         this.pointerIds[i] = pointerIds[i];
      }

      this.active = active;
      this.twoPointer = pointCount >= 2;
      if(this.twoPointer) {
         this.centerX = (xs[0] + xs[1]) * 0.5F;
         this.centerY = (ys[0] + ys[1]) * 0.5F;
         this.centerScale = (scales[0] + scales[1]) * 0.5F;
         this.spanX = Math.abs(xs[1] - xs[0]);
         this.spanY = Math.abs(ys[1] - ys[0]);
      } else {
         this.centerX = xs[0];
         this.centerY = ys[0];
         this.centerScale = scales[0];
         this.spanY = 0.0F;
         this.spanX = 0.0F;
      }

      // Clearing the three cache flags makes getDiagonalSquared, getDiagonal and getAngle
      // recompute from the new points.
      this.angleCached = false;
      this.diagonalCached = false;
      this.diagonalSquaredCached = false;
   }

   /**
    * Also copies the cached derived values and their flags, so a diagonal or angle already
    * computed is not recomputed. Only the first pointCount array slots are copied; later slots
    * keep whatever they held.
    */
   public void copyFrom(TouchState touchState) {
      this.pointCount = touchState.pointCount;

      for(int i = 0; i < this.pointCount; ++i) {
         this.xs[i] = touchState.xs[i];
         this.ys[i] = touchState.ys[i];
         this.scales[i] = touchState.scales[i];
         this.pointerIds[i] = touchState.pointerIds[i];
      }

      this.centerX = touchState.centerX;
      this.centerY = touchState.centerY;
      this.centerScale = touchState.centerScale;
      this.spanX = touchState.spanX;
      this.spanY = touchState.spanY;
      this.diagonal = touchState.diagonal;
      this.diagonalSquared = touchState.diagonalSquared;
      this.angle = touchState.angle;
      this.active = touchState.active;
      this.action = touchState.action;
      this.twoPointer = touchState.twoPointer;
      this.diagonalCached = touchState.diagonalCached;
      this.angleCached = touchState.angleCached;
      this.diagonalSquaredCached = touchState.diagonalSquaredCached;
      this.timestamp = touchState.timestamp;
   }

   public boolean isTwoPointer() {
      return this.twoPointer;
   }

   public float getSpanX() {
      return this.twoPointer?this.spanX:0.0F;
   }

   public float getSpanY() {
      return this.twoPointer?this.spanY:0.0F;
   }

   public float getDiagonalSquared() {
      if(!this.diagonalSquaredCached) {
         // Example: spans 3 and 4 give 9 + 16 = 25.
         this.diagonalSquared = this.twoPointer?this.spanX * this.spanX + this.spanY * this.spanY:0.0F;
         this.diagonalSquaredCached = true;
      }

      return this.diagonalSquared;
   }

   public float getDiagonal() {
      if(!this.diagonalCached) {
         if(!this.twoPointer) {
            this.diagonal =0.0F;
         } else {
            float diagonalSquared = this.getDiagonalSquared();
            // Scaling by 256 before the integer root and dividing by 16 after keeps four
            // fractional bits. For spans 3 and 4: 25 becomes 6400, the root is 80, and 80/16 =
            // 5.0. A float past Integer.MAX_VALUE saturates in the cast, so distances above about
            // 2896 px are capped before the span clamp.
            this.diagonal = diagonalSquared == 0.0F?0.0F:(float)this.sqrtFixed((int)(256.0F * diagonalSquared)) / 16F;
            // Raising the result to at least each span means the truncated root never reports the
            // fingers closer than their larger axis gap.
            if(this.diagonal < this.spanX) {
               this.diagonal = this.spanX;
            }

            if(this.diagonal < this.spanY) {
               this.diagonal = this.spanY;
            }
         }

         this.diagonalCached = true;
      }

      return this.diagonal;
   }

   public float getAngle() {
      if(!this.angleCached) {
         if(!this.twoPointer) {
            this.angle = 0.0F;
         } else {
            // Radians from point 0 to point 1, in the range −π..π. Point 1 straight to the right
            // gives 0; point 1 at a greater y with the same x gives π/2.
            this.angle = (float)Math.atan2((double)(this.ys[1] - this.ys[0]), (double)(this.xs[1] - this.xs[0]));
         }

         this.angleCached = true;
      }

      return this.angle;
   }

   public int getPointCount() {
      return this.pointCount;
   }

   public float getCenterX() {
      return this.centerX;
   }

   /**
    * Returns the internal array, not a copy. Only the first getPointCount entries belong to this
    * snapshot, and the next set or copyFrom overwrites them.
    */
   public float[] getXs() {
      return this.xs;
   }

   public float getCenterY() {
      return this.centerY;
   }

   public float[] getYs() {
      return this.ys;
   }

   public float[] getScales() {
      return this.scales;
   }

   public boolean isActive() {
      return this.active;
   }

   public long getTimestamp() {
      return timestamp;
   }
}
