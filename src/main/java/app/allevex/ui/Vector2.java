/*
 * Mutable float pair used as a point or displacement, with length, subtraction and normalization;
 * the static helpers return new vectors.
 */
package app.allevex.ui;

public final class Vector2 {
   public float x;
   public float y;

   public Vector2(float x, float y) {
      this.x = x;
      this.y = y;
   }

   public Vector2() {
   }

   /**
    * A zero-length vector returns (0, 0) instead of dividing by zero; (3, 4) gives (0.6, 0.8).
    */
   public static Vector2 normalized(Vector2 vector) {
      float length = vector.length();
      return length == 0.0F ? new Vector2() : new Vector2(vector.x / length, vector.y / length);
   }

   public static Vector2 subtract(Vector2 left, Vector2 right) {
      return new Vector2(left.x - right.x, left.y - right.y);
   }

   public final float length() {
      float x = this.x;
      float y = this.y;
      return (float)Math.sqrt(x * x + y * y);
   }

   public final String toString() {
      return String.format("(%.4f, %.4f)", this.x, this.y);
   }
}
