import java.io.*;
import java.util.zip.*;

/**
 * Un-shades a Kotlin compiler plugin jar built for kotlin-compiler-embeddable so that it loads in
 * the non-embeddable kotlin-compiler used by kotlin-maven-plugin: every CONSTANT_Utf8 in every
 * class file has "org/jetbrains/kotlin/com/intellij" replaced by "com/intellij" (also the dotted
 * form). Usage: java Relocate.java in.jar out.jar
 */
public class Relocate {
  /**
   * The slashed form covers class names and descriptors, and the dotted form covers strings such
   * as reflective names. Each pattern ends in its separator, so a longer package name that only
   * starts the same way is left alone.
   */
  static final String[][] MAP = {
    {"org/jetbrains/kotlin/com/intellij/", "com/intellij/"},
    {"org.jetbrains.kotlin.com.intellij.", "com.intellij."},
  };

  public static void main(String[] a) throws Exception {
    try (ZipInputStream in = new ZipInputStream(new FileInputStream(a[0]));
         ZipOutputStream out = new ZipOutputStream(new FileOutputStream(a[1]))) {
      // Each entry is read completely before the next getNextEntry call, because that call moves
      // the stream past the current entry.
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        byte[] b = in.readAllBytes();
        if (e.getName().endsWith(".class")) b = rewrite(b);
        // A fresh entry carries no size or CRC from the input, since those would not match a
        // rewritten class.
        ZipEntry o = new ZipEntry(e.getName());
        out.putNextEntry(o);
        out.write(b);
        out.closeEntry();
      }
    }
  }

  static byte[] rewrite(byte[] b) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
    ByteArrayOutputStream bos = new ByteArrayOutputStream(b.length);
    DataOutputStream out = new DataOutputStream(bos);
    out.writeInt(in.readInt());       // magic
    out.writeShort(in.readUnsignedShort()); // minor
    out.writeShort(in.readUnsignedShort()); // major
    int n = in.readUnsignedShort();
    out.writeShort(n);
    // Pool indexes run from 1 to n-1, with no entry 0 stored, so the loop starts at 1 and n is
    // copied unchanged.
    for (int i = 1; i < n; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        case 1: {
          // readUTF and writeUTF use the same modified UTF-8 with a two-byte length as class
          // files. Every replacement shortens the string, so the length can never overflow.
          String s = in.readUTF();
          for (String[] m : MAP) s = s.replace(m[0], m[1]);
          out.writeUTF(s);
          break;
        }
        case 3: case 4: out.writeInt(in.readInt()); break;
        // Long and double constants take two pool slots. Without the extra i++ every later tag
        // would be read from the wrong place.
        case 5: case 6: out.writeLong(in.readLong()); i++; break;
        case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
        case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
        case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
        default: throw new IOException("bad constant pool tag " + tag);
      }
    }
    // The rest of the class is copied byte for byte. It refers to the pool only by index, and no
    // index changes.
    in.transferTo(out);
    out.flush();
    return bos.toByteArray();
  }
}
