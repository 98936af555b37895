/*
 * Splits one image into a grid whose column and row counts come from the command line, and writes
 * each cell as a JPEG file in the current working directory.
 */
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

public class Main {
    public static void main(final String[] args) throws IOException {
        if (args.length < 3) {
            System.out.println("Usage: java -jar imageSlicer.jar /path/to/image.jpg <number-of-pieces-wide> <number-of-pieces-high>");
            System.out.println("Usage: java -jar imageSlicer.jar /home/user/Desktop/picture.jpg 4 4");
            return;
        }

        Path imagePath = Paths.get(args[0]);
        int piecesWide = Integer.parseInt(args[1]);
        int piecesHigh = Integer.parseInt(args[2]);

        BufferedImage bufferedImage = ImageIO.read(imagePath.toFile());
        // ImageIO.read returns null, rather than throwing, when no installed reader recognizes the
        // file.
        if (bufferedImage == null) {
            throw new IOException("Not an image: " + imagePath);
        }
        // The division truncates, so leftover right and bottom pixels are dropped: a 1003-pixel
        // width split 4 ways gives 250-pixel pieces covering 1000 columns.
        int pieceWidth = (int) ((float) bufferedImage.getWidth() / piecesWide);
        int pieceHeight = (int) ((float) bufferedImage.getHeight() / piecesHigh);

        for (int i = 0; i < piecesHigh; i++) {
            for (int j = 0; j < piecesWide; j++) {
                BufferedImage sub = bufferedImage.getSubimage(j * pieceWidth, i * pieceHeight, pieceWidth, pieceHeight);
                // Pieces are numbered row by row, so with 4 pieces wide, row 1, column 2 becomes
                // a6.jpg.
                if (!ImageIO.write(sub, "jpg", new File(Paths.get(".").toAbsolutePath().toFile(), "a" + (i * piecesWide + j) + ".jpg"))) {
                    throw new IOException("No JPEG writer for " + imagePath);
                }
            }
        }
    }
}
