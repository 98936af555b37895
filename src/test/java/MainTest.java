import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.imageio.ImageIO;

import org.junit.Test;

public class MainTest {
    @Test
    public void slicesRowByRow() throws Exception {
        BufferedImage image = new BufferedImage(10, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 10; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, 0x010101 * 40 * (x / 3 + y / 4 * 3));
            }
        }
        File input = File.createTempFile("slice", ".png");
        ImageIO.write(image, "png", input);
        try {
            Main.main(new String[] {input.getPath(), "3", "2"});
            for (int k = 0; k < 6; k++) {
                BufferedImage piece = ImageIO.read(new File("a" + k + ".jpg"));
                assertEquals(3, piece.getWidth());
                assertEquals(4, piece.getHeight());
                assertEquals(40 * k, piece.getRGB(1, 1) & 0xff, 8);
            }
            assertFalse(new File("a6.jpg").exists());
        } finally {
            input.delete();
            for (int k = 0; k < 7; k++) {
                new File("a" + k + ".jpg").delete();
            }
        }
    }

    @Test
    public void printsUsageForTooFewArguments() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            Main.main(new String[] {"picture.jpg", "4"});
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().matches("(Usage: java -jar imageSlicer.jar .*\\R){2}"));
    }
}
