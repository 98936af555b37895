/*
 * Tests Main's command-line image slicer: one test slices a temporary PNG of gray blocks 3 by 2,
 * checks each JPEG piece's size and shade, then expects an IOException for a transparent image;
 * the other captures standard output to check the usage text.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

import javax.imageio.ImageIO;

import org.junit.Test;

public class MainTest {
    @Test
    public void slicesRowByRow() throws Exception {
        BufferedImage image = new BufferedImage(10, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 10; x++) {
            for (int y = 0; y < 8; y++) {
                // Each pixel's gray level is 40 times its block index, column x/3 plus three times
                // row y/4; for example x=4, y=5 gives index 4, shade 160.
                image.setRGB(x, y, 0x010101 * 40 * (x / 3 + y / 4 * 3));
            }
        }
        File input = File.createTempFile("slice", ".png");
        ImageIO.write(image, "png", input);
        try {
            Main.main(new String[] {input.getPath(), "3", "2"});
            for (int k = 0; k < 6; k++) {
                BufferedImage piece = ImageIO.read(new File("a" + k + ".jpg"));
                assertEquals("3x4", piece.getWidth() + "x" + piece.getHeight());
                // Pieces k are read in row-major order, and only the blue byte is compared, with a
                // tolerance of 8 for JPEG loss.
                assertEquals(40 * k, piece.getRGB(1, 1) & 0xff, 8);
            }
            ImageIO.write(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB), "png", input);
            assertThrows(IOException.class, () -> Main.main(new String[] {input.getPath(), "1", "1"}));
        } finally {
            input.delete();
            // Main writes its pieces as a0.jpg to a5.jpg in the working directory.
            for (int k = 0; k < 6; k++) {
                new File("a" + k + ".jpg").delete();
            }
        }
    }

    @Test
    public void printsUsageForTooFewArguments() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        Main.main(new String[] {"picture.jpg", "4"});
        // Standard output is restored before the assertion runs.
        System.setOut(out);
        // Expects exactly two lines, each starting with the usage prefix.
        assertTrue(printed.toString().matches("(Usage: java -jar imageSlicer.jar .*\\R){2}"));
    }
}
