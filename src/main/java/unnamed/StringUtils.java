/*
 * String helpers for pattern matching, splitting, padding, prefix and suffix handling, and
 * null-safe comparison. The two pattern matchers split a pattern at a delimiter character that
 * stands for any run of text. They then require the first piece at the start, the last piece at
 * the end, and all pieces in order. matchesPattern also lets a wildcard character match any single
 * character, through the private window helpers. Many methods treat null input as a no-op or a
 * false result instead of throwing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class StringUtils {

   /**
    * Example with delim '*' and wildcard '?': pattern "ab*c?" splits into "ab" and "c?". For
    * "abxxcd" the start check passes, the end check passes on "cd", "ab" is found at 0, and "c?"
    * is found at 4 searching from 2, so the result is true.
    */
   public static boolean matchesPattern(String str, String pattern, char delim, char wildcard) {
      if(pattern != null && str != null) {
         // Without a delimiter the whole pattern must match the whole string, checked character by
         // character when it contains the wildcard.
         if(pattern.indexOf(delim) < 0) {
            return pattern.indexOf(wildcard) >= 0?matchesWithWildcard(str, pattern, wildcard):pattern.equals(str);
         } else {
            ArrayList patterns = new ArrayList();
            String delimStr = "" + delim;
            // StringTokenizer drops empty tokens, so a leading or trailing delimiter is recorded
            // as an empty piece, which makes the start or end check pass for any string.
            // Consecutive delimiters inside the pattern collapse into one.
            if(pattern.startsWith(delimStr)) {
               patterns.add("");
            }

            StringTokenizer st = new StringTokenizer(pattern, delimStr);

            while(st.hasMoreElements()) {
               patterns.add(st.nextToken());
            }

            if(pattern.endsWith(delimStr)) {
               patterns.add("");
            }

            if(!startsWithWildcard(str, (String)patterns.get(0), wildcard)) {
               return false;
            } else if(!endsWithWildcard(str, (String)patterns.get(patterns.size() - 1), wildcard)) {
               return false;
            } else {
               int pos = 0;

               // Searching in order from the end of the previous match stops pieces from
               // overlapping: pattern "ab*b" rejects "ab", since after "ab" ends at 2 no "b"
               // remains.
               for(int i = 0; i < patterns.size(); ++i) {
                  String subPattern = (String)patterns.get(i);
                  if(subPattern.length() > 0) {
                     int index = indexOfWildcard(str, subPattern, pos, wildcard);
                     if(index < 0) {
                        return false;
                     }

                     pos = index + subPattern.length();
                  }
               }

               return true;
            }
         }
      } else {
         // True only when both are null.
         return pattern == str;
      }
   }

   private static boolean matchesWithWildcard(String str, String pattern, char wildcard) {
      if(str != null && pattern != null) {
         // Lengths must be equal, so the wildcard stands for exactly one character, never zero.
         if(str.length() != pattern.length()) {
            return false;
         } else {
            for(int i = 0; i < pattern.length(); ++i) {
               char chPat = pattern.charAt(i);
               if(chPat != wildcard && str.charAt(i) != chPat) {
                  return false;
               }
            }

            return true;
         }
      } else {
         return str == pattern;
      }
   }

   private static int indexOfWildcard(String str, String pattern, int startIndex, char wildcard) {
      if(str != null && pattern != null) {
         // Returns the first index at or after startIndex whose window of the pattern's length
         // matches, or -1 when the start is out of range or no window matches.
         if(startIndex >= 0 && startIndex <= str.length()) {
            if(str.length() < startIndex + pattern.length()) {
               return -1;
            } else {
               for(int i = startIndex; i + pattern.length() <= str.length(); ++i) {
                  String sub = str.substring(i, i + pattern.length());
                  if(matchesWithWildcard(sub, pattern, wildcard)) {
                     return i;
                  }
               }

               return -1;
            }
         } else {
            return -1;
         }
      } else {
         return -1;
      }
   }

   private static boolean endsWithWildcard(String str, String pattern, char wildcard) {
      if(str != null && pattern != null) {
         if(str.length() < pattern.length()) {
            return false;
         } else {
            // Compares only the last pattern-length characters.
            String end = str.substring(str.length() - pattern.length(), str.length());
            return matchesWithWildcard(end, pattern, wildcard);
         }
      } else {
         return str == pattern;
      }
   }

   private static boolean startsWithWildcard(String str, String pattern, char wildcard) {
      if(str != null && pattern != null) {
         if(str.length() < pattern.length()) {
            return false;
         } else {
            String start = str.substring(0, pattern.length());
            return matchesWithWildcard(start, pattern, wildcard);
         }
      } else {
         return str == pattern;
      }
   }

   public static boolean matchesAnyPattern(String str, String[] patterns, char delim) {
      for(int i = 0; i < patterns.length; ++i) {
         String pattern = patterns[i];
         // This uses the delimiter-only matcher, so no single-character wildcard applies here;
         // patterns must not be null.
         if(matchesSimplePattern(str, pattern, delim)) {
            return true;
         }
      }

      return false;
   }

   public static boolean matchesSimplePattern(String str, String pattern, char delim) {
      if(pattern != null && str != null) {
         if(pattern.indexOf(delim) < 0) {
            // Same piece splitting and in-order search as matchesPattern, but pieces are compared
            // literally with startsWith, endsWith and indexOf.
            return pattern.equals(str);
         } else {
            ArrayList patterns = new ArrayList();
            String delimStr = "" + delim;
            if(pattern.startsWith(delimStr)) {
               patterns.add("");
            }

            StringTokenizer st = new StringTokenizer(pattern, delimStr);

            while(st.hasMoreElements()) {
               patterns.add(st.nextToken());
            }

            if(pattern.endsWith(delimStr)) {
               patterns.add("");
            }

            if(!str.startsWith((String)patterns.get(0))) {
               return false;
            } else if(!str.endsWith((String)patterns.get(patterns.size() - 1))) {
               return false;
            } else {
               int pos = 0;

               for(int i = 0; i < patterns.size(); ++i) {
                  String subPattern = (String)patterns.get(i);
                  if(subPattern.length() > 0) {
                     int index = str.indexOf(subPattern, pos);
                     if(index < 0) {
                        return false;
                     }

                     pos = index + subPattern.length();
                  }
               }

               return true;
            }
         }
      } else {
         return pattern == str;
      }
   }

   public static String[] split(String str, String delimiters) {
      // Null or empty input gives an empty array; a null delimiter set returns the string whole.
      if(str != null && str.length() > 0) {
         if(delimiters == null) {
            return new String[]{str};
         } else {
            ArrayList list = new ArrayList();
            int pos = 0;

            int index;
            for(index = 0; index < str.length(); ++index) {
               char ch = str.charAt(index);
               // Every delimiter character ends a piece, so unlike StringTokenizer empty pieces
               // are kept: "a,,b," with "," gives "a", "", "b" and "".
               if(containsChar(ch, delimiters)) {
                  list.add(str.substring(pos, index));
                  pos = index + 1;
               }
            }

            list.add(str.substring(pos, str.length()));
            return (String[])list.toArray(new String[list.size()]);
         }
      } else {
         return new String[0];
      }
   }

   private static boolean containsChar(char ch, String tests) {
      for(int i = 0; i < tests.length(); ++i) {
         if(tests.charAt(i) == ch) {
            return true;
         }
      }

      return false;
   }

   public static boolean equalsTrimmed(String s1, String s2) {
      if(s1 != null) {
         s1 = s1.trim();
      }

      if(s2 != null) {
         s2 = s2.trim();
      }

      return equals(s1, s2);
   }

   public static boolean isEmpty(String str) {
      // Whitespace-only strings count as empty.
      return str == null?true:str.trim().length() <= 0;
   }

   public static String incrementPadded(String str) {
      // -1 doubles as the failure marker, so the input "-1" also yields "".
      int strNum = parseInt(str, -1);
      if(strNum == -1) {
         return "";
      } else {
         // The incremented value keeps the original width: "009" becomes "010", while "99" would
         // need three digits and yields "".
         String strNew = "" + ++strNum;
         if(strNew.length() > str.length()) {
            return "";
         } else {
            return padLeft(strNew, str.length(), '0');
         }
      }
   }

   public static int parseInt(String str, int defVal) {
      if(str == null) {
         return defVal;
      } else {
         try {
            // There is no trimming, so " 5" falls back to defVal.
            return Integer.parseInt(str);
         } catch (NumberFormatException e) {
            return defVal;
         }
      }
   }

   public static boolean isNotEmpty(String str) {
      return !isEmpty(str);
   }

   public static String addMissingChars(String str, String chars) {
      // Each check runs against the growing result, so a character repeated in chars is appended
      // once: ("ab", "bcc") gives "abc".
      for(int i = 0; i < chars.length(); ++i) {
         char ch = chars.charAt(i);
         if(str.indexOf(ch) < 0) {
            str = str + chars.charAt(i);
         }
      }

      return str;
   }

   public static String padLeft(String str, int len, char ch) {
      if(str == null) {
         str = "";
      }

      // Never truncates; padLeft("7", 3, '0') gives "007".
      if(str.length() >= len) {
         return str;
      } else {
         StringBuffer sb = new StringBuffer(str);

         while(sb.length() < len) {
            sb.insert(0, ch);
         }

         return sb.toString();
      }
   }

   public static String padRight(String str, int len, char ch) {
      if(str == null) {
         str = "";
      }

      // As in padLeft, longer strings come back unchanged, but the padding goes on the right.
      if(str.length() >= len) {
         return str;
      } else {
         StringBuffer sb = new StringBuffer(str);

         while(sb.length() < len) {
            sb.append(ch);
         }

         return sb.toString();
      }
   }

   public static boolean equals(Object o1, Object o2) {
      // Tries equals in both directions, so it is true if either object considers the other equal.
      return o1 == o2?true:(o1 != null && o1.equals(o2)?true:o2 != null && o2.equals(o1));
   }

   public static boolean startsWithAny(String str, String[] strs) {
      if(str == null) {
         return false;
      } else if(strs == null) {
         return false;
      } else {
         for(int i = 0; i < strs.length; ++i) {
            String find = strs[i];
            if(str.startsWith(find)) {
               return true;
            }
         }

         return false;
      }
   }

   public static boolean endsWithAny(String str, String[] strs) {
      if(str == null) {
         return false;
      } else if(strs == null) {
         return false;
      } else {
         for(int i = 0; i < strs.length; ++i) {
            String end = strs[i];
            if(str.endsWith(end)) {
               return true;
            }
         }

         return false;
      }
   }

   public static String removePrefix(String str, String prefix) {
      if(str != null && prefix != null) {
         if(str.startsWith(prefix)) {
            // Removes one occurrence only: removePrefix("aab", "a") gives "ab".
            str = str.substring(prefix.length());
         }

         return str;
      } else {
         return str;
      }
   }

   public static String removeSuffix(String str, String suffix) {
      if(str != null && suffix != null) {
         if(str.endsWith(suffix)) {
            str = str.substring(0, str.length() - suffix.length());
         }

         return str;
      } else {
         return str;
      }
   }

   public static String replaceSuffix(String str, String suffixOld, String suffixNew) {
      if(str != null && suffixOld != null) {
         if(suffixNew == null) {
            suffixNew = "";
         }

         // The new suffix is appended even when the old one is absent: ("file.txt", ".txt",
         // ".png") and ("file", ".txt", ".png") both give "file.png".
         if(str.endsWith(suffixOld)) {
            str = str.substring(0, str.length() - suffixOld.length());
         }

         str = str + suffixNew;
         return str;
      } else {
         return str;
      }
   }

   public static int indexOfPrefix(String[] strs, String prefix) {
      if(strs != null && prefix != null) {
         for(int i = 0; i < strs.length; ++i) {
            String str = strs[i];
            if(str.startsWith(prefix)) {
               return i;
            }
         }

         return -1;
      } else {
         return -1;
      }
   }

   public static int indexOfSuffix(String[] strs, String suffix) {
      if(strs != null && suffix != null) {
         for(int i = 0; i < strs.length; ++i) {
            String str = strs[i];
            if(str.endsWith(suffix)) {
               return i;
            }
         }

         return -1;
      } else {
         return -1;
      }
   }

   public static String[] removeRange(String[] strs, int startInc, int endExc) {
      if(strs == null) {
         return strs;
      } else if(endExc > 0 && startInc < strs.length) {
         if(startInc >= endExc) {
            return strs;
         } else {
            ArrayList arr = new ArrayList(strs.length);

            for(int i = 0; i < strs.length; ++i) {
               String s = strs[i];
               if(i < startInc || i >= endExc) {
                  arr.add(s);
               }
            }

            return (String[])arr.toArray(new String[arr.size()]);
         }
      } else {
         return strs;
      }
   }

   public static String removeSuffixes(String str, String[] suffixes) {
      if(str != null && suffixes != null) {
         int len = str.length();

         for(int i = 0; i < suffixes.length; ++i) {
            String end = suffixes[i];
            str = removeSuffix(str, end);
            // Stops after the first suffix that actually shortens the string, so at most one is
            // removed: "a.tar.gz" with {".gz", ".tar"} gives "a.tar". Empty suffixes change
            // nothing and are passed over.
            if(str.length() != len) {
               break;
            }
         }

         return str;
      } else {
         return str;
      }
   }

   public static String removePrefixes(String str, String[] prefixes) {
      if(str != null && prefixes != null) {
         int len = str.length();

         for(int i = 0; i < prefixes.length; ++i) {
            String start = prefixes[i];
            str = removePrefix(str, start);
            // Only the first matching prefix in array order is removed.
            if(str.length() != len) {
               break;
            }
         }

         return str;
      } else {
         return str;
      }
   }

   public static String removeAffixes(String str, String[] prefixes, String[] suffixes) {
      // Prefix removal runs first, so the suffix check sees the already shortened string.
      str = removePrefixes(str, prefixes);
      str = removeSuffixes(str, suffixes);
      return str;
   }

   public static String removeAffixPair(String str, String prefix, String suffix) {
      return removeAffixes(str, new String[]{prefix}, new String[]{suffix});
   }

   public static String substringBetween(String str, String start, String end) {
      if(str != null && start != null && end != null) {
         int indexStart = str.indexOf(start);
         if(indexStart < 0) {
            return null;
         } else {
            // The end marker is searched from the start marker's index, not after it, so the two
            // may overlap: ("abc", "ab", "b") gives "ab". The result includes both markers, e.g.
            // "[ab]" from "x[ab]y" with "[" and "]".
            int indexEnd = str.indexOf(end, indexStart);
            return indexEnd < 0?null:str.substring(indexStart, indexEnd + end.length());
         }
      } else {
         return null;
      }
   }
}
