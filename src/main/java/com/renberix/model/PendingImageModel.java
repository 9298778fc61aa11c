/*
 * Holds one pending image as four strings: an id, a file type, the image content and an extension.
 * The constructor sets all four. The public fields can be changed directly or through the
 * accessors, which only read and write the same fields.
 */
package com.renberix.model;

public class PendingImageModel {
        public String avcvID;
        public String imageFileType;
        public String fileStream;
        public String imageExtension;

        /**
         * This is the only constructor, so every instance starts with all four values supplied in
         * this order. Because all four are strings, swapping two arguments still compiles.
         */
        public PendingImageModel(String avcvID, String imageFileType,
                        String fileStream, String imageExtension) {
                
                this.avcvID = avcvID;
                this.imageFileType = imageFileType;
                this.fileStream = fileStream;
                this.imageExtension = imageExtension;
        }
        
                
                public String getavcvID() {
                            return avcvID;
                    }

                    public void setavcvID(String avcvID) {
                            this.avcvID = avcvID;
                    }
                    
                    public String getimageFileType() {
                            return imageFileType;
                    }

                    public void setimageFileType(String imageFileType) {
                            this.imageFileType = imageFileType;
                    }
                    
                    public String getfileStream() {
                            return fileStream;
                    }

                    public void setfileStream(String fileStream) {
                            this.fileStream = fileStream;
                    }
                    
                    public String getimageExtension() {
                            return imageExtension;
                    }

                    public void setimageExtension(String imageExtension) {
                            this.imageExtension = imageExtension;
                    }
}
