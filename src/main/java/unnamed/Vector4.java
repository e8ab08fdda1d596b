/*
 * Mutable four-component integer vector meant to be subclassed. Some operations update this vector
 * in place, such as add, scale, clamp and abs. The setTo forms instead overwrite it with a result
 * computed from other vectors. Each component is read and written on its own line, so passing this
 * vector as an argument to a setTo form still gives the expected result. All arithmetic is plain
 * int math and wraps silently on overflow.
 */
package unnamed;

import java.io.Serializable;

public abstract class Vector4 implements Serializable, Cloneable {

   /**
    * Fixed so that serialized instances stay readable when the class is recompiled with the same
    * fields.
    */
   static final long serialVersionUID = 8064614250942616720L;
   public int x;
   public int y;
   public int z;
   public int w;


   public Vector4(int x, int y, int z, int w) {
      this.x = x;
      this.y = y;
      this.z = z;
      this.w = w;
   }

   /**
    * Reads only the first four elements; a shorter array throws ArrayIndexOutOfBoundsException.
    */
   public Vector4(int[] values) {
      this.x = values[0];
      this.y = values[1];
      this.z = values[2];
      this.w = values[3];
   }

   public Vector4(Vector4 other) {
      this.x = other.x;
      this.y = other.y;
      this.z = other.z;
      this.w = other.w;
   }

   public Vector4() {
      this.x = 0;
      this.y = 0;
      this.z = 0;
      this.w = 0;
   }

   public final void set(int x, int y, int z, int w) {
      this.x = x;
      this.y = y;
      this.z = z;
      this.w = w;
   }

   public final void setFromArray(int[] values) {
      this.x = values[0];
      this.y = values[1];
      this.z = values[2];
      this.w = values[3];
   }

   public final void setFrom(Vector4 other) {
      this.x = other.x;
      this.y = other.y;
      this.z = other.z;
      this.w = other.w;
   }

   public final void copyToArray(int[] values) {
      values[0] = this.x;
      values[1] = this.y;
      values[2] = this.z;
      values[3] = this.w;
   }

   public final void copyTo(Vector4 other) {
      other.x = this.x;
      other.y = this.y;
      other.z = this.z;
      other.w = this.w;
   }

   public final void setToSum(Vector4 a, Vector4 b) {
      this.x = a.x + b.x;
      this.y = a.y + b.y;
      this.z = a.z + b.z;
      this.w = a.w + b.w;
   }

   public final void add(Vector4 other) {
      this.x += other.x;
      this.y += other.y;
      this.z += other.z;
      this.w += other.w;
   }

   public final void setToDifference(Vector4 a, Vector4 b) {
      this.x = a.x - b.x;
      this.y = a.y - b.y;
      this.z = a.z - b.z;
      this.w = a.w - b.w;
   }

   public final void subtract(Vector4 other) {
      this.x -= other.x;
      this.y -= other.y;
      this.z -= other.z;
      this.w -= other.w;
   }

   public final void setToNegation(Vector4 other) {
      this.x = -other.x;
      this.y = -other.y;
      this.z = -other.z;
      this.w = -other.w;
   }

   public final void negate() {
      this.x = -this.x;
      this.y = -this.y;
      this.z = -this.z;
      this.w = -this.w;
   }

   /**
    * Scales each component of other by factor; other itself is not changed.
    */
   public final void setToScaled(int factor, Vector4 other) {
      this.x = factor * other.x;
      this.y = factor * other.y;
      this.z = factor * other.z;
      this.w = factor * other.w;
   }

   public final void scale(int factor) {
      this.x *= factor;
      this.y *= factor;
      this.z *= factor;
      this.w *= factor;
   }

   public final void setToScaledSum(int factor, Vector4 scaled, Vector4 offset) {
      this.x = factor * scaled.x + offset.x;
      this.y = factor * scaled.y + offset.y;
      this.z = factor * scaled.z + offset.z;
      this.w = factor * scaled.w + offset.w;
   }

   /**
    * The factor multiplies this vector, not offset: (1,2,3,4) with factor 2 and offset (1,1,1,1)
    * becomes (3,5,7,9).
    */
   public final void addScaled(int factor, Vector4 offset) {
      this.x = factor * this.x + offset.x;
      this.y = factor * this.y + offset.y;
      this.z = factor * this.z + offset.z;
      this.w = factor * this.w + offset.w;
   }

   @Override
   public String toString() {
      return (new StringBuilder("(")).append(this.x).append(", ").append(this.y).append(", ").append(this.z)
            .append(", ").append(this.w).append(")").toString();
   }

   @Override
   public boolean equals(Object obj) {
      // A null argument or any non-Vector4 is caught as an exception and yields false. Instances
      // of different subclasses compare equal when their components match.
      try {
         Vector4 other = (Vector4)obj;
         if(this.x == other.x && this.y == other.y && this.z == other.z && this.w == other.w) {
            return true;
         }
         return false;
      } catch (NullPointerException e) {
         return false;
      } catch (ClassCastException e) {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Accumulates in a long so the chain of multiplications by 31 does not wrap early, then XORs
      // the high 32 bits into the low ones. The zero vector gives 31 to the fourth, 923521, with a
      // zero high word.
      long hash = (long)this.x + 31L;
      hash = 31L * hash + (long)this.y;
      hash = 31L * hash + (long)this.z;
      hash = 31L * hash + (long)this.w;
      int low = (int)hash;
      hash = hash >> 32;
      int high = (int)hash;
      return low ^ high;
   }

   /**
    * Each source component is limited to the range min to max and stored here. Because the max
    * test comes first, with min above max a value above max ends at max and one below min ends at
    * min.
    */
   public final void clampInto(int min, int max, Vector4 source) {
      if(source.x > max) {
         this.x = max;
      } else if(source.x < min) {
         this.x = min;
      } else {
         this.x = source.x;
      }

      if(source.y > max) {
         this.y = max;
      } else if(source.y < min) {
         this.y = min;
      } else {
         this.y = source.y;
      }

      if(source.z > max) {
         this.z = max;
      } else if(source.z < min) {
         this.z = min;
      } else {
         this.z = source.z;
      }

      if(source.w > max) {
         this.w = max;
      } else if(source.w < min) {
         this.w = min;
      } else {
         this.w = source.w;
      }
   }

   /**
    * Each result is the larger of the source component and min: (-3, 5, 0, 9) with min 0 gives (0,
    * 5, 0, 9).
    */
   public final void setToMax(int min, Vector4 source) {
      if(source.x < min) {
         this.x = min;
      } else {
         this.x = source.x;
      }

      if(source.y < min) {
         this.y = min;
      } else {
         this.y = source.y;
      }

      if(source.z < min) {
         this.z = min;
      } else {
         this.z = source.z;
      }

      if(source.w < min) {
         this.w = min;
      } else {
         this.w = source.w;
      }
   }

   /**
    * Each result is the smaller of the source component and max.
    */
   public final void setToMin(int max, Vector4 source) {
      if(source.x > max) {
         this.x = max;
      } else {
         this.x = source.x;
      }

      if(source.y > max) {
         this.y = max;
      } else {
         this.y = source.y;
      }

      if(source.z > max) {
         this.z = max;
      } else {
         this.z = source.z;
      }

      if(source.w > max) {
         this.w = max;
      } else {
         this.w = source.w;
      }
   }

   public final void setToAbs(Vector4 source) {
      // Math.abs leaves Integer.MIN_VALUE negative, so results are not guaranteed to be
      // non-negative.
      this.x = Math.abs(source.x);
      this.y = Math.abs(source.y);
      this.z = Math.abs(source.z);
      this.w = Math.abs(source.w);
   }

   /**
    * In-place form of clampInto, with the same max-first order.
    */
   public final void clamp(int min, int max) {
      if(this.x > max) {
         this.x = max;
      } else if(this.x < min) {
         this.x = min;
      }

      if(this.y > max) {
         this.y = max;
      } else if(this.y < min) {
         this.y = min;
      }

      if(this.z > max) {
         this.z = max;
      } else if(this.z < min) {
         this.z = min;
      }

      if(this.w > max) {
         this.w = max;
      } else if(this.w < min) {
         this.w = min;
      }
   }

   /**
    * In-place form of setToMax.
    */
   public final void floorAt(int min) {
      if(this.x < min) {
         this.x = min;
      }

      if(this.y < min) {
         this.y = min;
      }

      if(this.z < min) {
         this.z = min;
      }

      if(this.w < min) {
         this.w = min;
      }
   }

   /**
    * In-place form of setToMin.
    */
   public final void capAt(int max) {
      if(this.x > max) {
         this.x = max;
      }

      if(this.y > max) {
         this.y = max;
      }

      if(this.z > max) {
         this.z = max;
      }

      if(this.w > max) {
         this.w = max;
      }
   }

   public final void abs() {
      this.x = Math.abs(this.x);
      this.y = Math.abs(this.y);
      this.z = Math.abs(this.z);
      this.w = Math.abs(this.w);
   }

   @Override
   public Object clone() {
      Object copy;
      try {
         // Object.clone copies the four int fields, so the copy is independent and keeps the
         // subclass type.
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
         // Not reached in practice, because the class implements Cloneable.
         throw new InternalError();
      }

      return copy;
   }

   /**
    * These accessors duplicate the public fields, which can still be written directly.
    */
   public final int getX() {
      return this.x;
   }

   public final void setX(int x) {
      this.x = x;
   }

   public final int getY() {
      return this.y;
   }

   public final void setY(int y) {
      this.y = y;
   }

   public final int getZ() {
      return this.z;
   }

   public final void setZ(int z) {
      this.z = z;
   }

   public final int getW() {
      return this.w;
   }

   public final void setW(int w) {
      this.w = w;
   }
}
