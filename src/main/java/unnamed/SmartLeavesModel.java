/*
 * Turns the leaf block models of six wood types into cube models that carry an extra reversed copy
 * of every face, and returns those in place of the originals when the platform's face-culling
 * check is on. init must run first. It loads each model, moving exactly six general quads onto
 * their faces, keeps each model's general-quad list as an identity key, and builds the cube
 * variant. selectCulledModel then compares a model's general-quad list by reference against those
 * keys to pick the matching cube.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SmartLeavesModel {

   /**
    * Leaf models as returned by loadLeavesModel; null when that type could not be loaded or
    * converted.
    */
   private static BakedModel acaciaLeaves = null;
   private static BakedModel birchLeaves = null;
   private static BakedModel darkOakLeaves = null;
   private static BakedModel jungleLeaves = null;
   private static BakedModel oakLeaves = null;
   private static BakedModel spruceLeaves = null;
   /**
    * Each model's own general-quad list object, compared by reference, not by content, in
    * selectCulledModel.
    */
   private static List acaciaQuads = null;
   private static List birchQuads = null;
   private static List darkOakQuads = null;
   private static List jungleQuads = null;
   private static List oakQuads = null;
   private static List spruceQuads = null;
   /**
    * Cube variants from toCubeModel; null when the leaf model is null, and the leaf model itself
    * when it failed the cube checks.
    */
   private static BakedModel acaciaCube = null;
   private static BakedModel birchCube = null;
   private static BakedModel darkOakCube = null;
   private static BakedModel jungleCube = null;
   private static BakedModel oakCube = null;
   private static BakedModel spruceCube = null;


   public static BakedModel selectCulledModel(BakedModel basicModel) {
      if(!Platform.isFaceCullingEnabled()) {
         return basicModel;
      } else {
         List generalQuads = basicModel.getGeneralQuads();
         // A model that matches no key, such as any non-leaf block, comes back unchanged.
         return generalQuads == acaciaQuads ? acaciaCube : (generalQuads == birchQuads ? birchCube : (generalQuads == darkOakQuads ? darkOakCube : (generalQuads == jungleQuads ? jungleCube : (generalQuads == oakQuads ? oakCube : (generalQuads == spruceQuads ? spruceCube : basicModel)))));
      }
   }

   public static void init() {
      ArrayList leavesNames = new ArrayList();
      acaciaLeaves = loadLeavesModel("acacia", leavesNames);
      birchLeaves = loadLeavesModel("birch", leavesNames);
      darkOakLeaves = loadLeavesModel("dark_oak", leavesNames);
      jungleLeaves = loadLeavesModel("jungle", leavesNames);
      oakLeaves = loadLeavesModel("oak", leavesNames);
      spruceLeaves = loadLeavesModel("spruce", leavesNames);
      // The lists are taken after loading, so they are the list objects that loadLeavesModel
      // emptied, and toCubeModel relies on that emptiness.
      acaciaQuads = getQuadList(acaciaLeaves);
      birchQuads = getQuadList(birchLeaves);
      darkOakQuads = getQuadList(darkOakLeaves);
      jungleQuads = getQuadList(jungleLeaves);
      oakQuads = getQuadList(oakLeaves);
      spruceQuads = getQuadList(spruceLeaves);
      acaciaCube = toCubeModel(acaciaLeaves);
      birchCube = toCubeModel(birchLeaves);
      darkOakCube = toCubeModel(darkOakLeaves);
      jungleCube = toCubeModel(jungleLeaves);
      oakCube = toCubeModel(oakLeaves);
      spruceCube = toCubeModel(spruceLeaves);
      // Nothing is logged when no model had its quads moved.
      if(leavesNames.size() > 0) {
         Platform.logInfo("Enable face culling: " + Platform.join(leavesNames.toArray()));
      }

   }

   private static List getQuadList(BakedModel basicModel) {
      return basicModel == null?null:basicModel.getGeneralQuads();
   }

   static BakedModel loadLeavesModel(String type, List listModelNames) {
      ModelManager modelManager = Platform.getModelManager();
      if(modelManager == null) {
         return null;
      } else {
         IResource blockstateRes = Platform.findResource(new ResourceLocation("blockstates/" + type + "_leaves.json"));
         if(blockstateRes == Platform.getMissingResource()) {
            return null;
         } else {
            IResource modelRes = Platform.findResource(new ResourceLocation("models/block/" + type + "_leaves.json"));
            if(modelRes == Platform.getMissingResource()) {
               return null;
            } else {
               BakedModel leavesModel = modelManager.getModel(new ModelResourceLocation(type + "_leaves", "normal"));
               if(leavesModel != null && leavesModel != modelManager.getDefaultModel()) {
                  List generalQuads = leavesModel.getGeneralQuads();
                  // A model with no general quads is returned as it is, without its name being
                  // recorded.
                  if(generalQuads.size() == 0) {
                     return leavesModel;
                  } else if(generalQuads.size() != 6) {
                     return null;
                  } else {
                     Iterator quadIterator = generalQuads.iterator();

                     // move each general quad into the list of its face
                     while(quadIterator.hasNext()) {
                        BakedQuad quad = (BakedQuad)quadIterator.next();
                        List faceQuads = leavesModel.getQuads(quad.getFace());
                        // A face that already holds a quad rejects the model. This also rejects
                        // two general quads on the same face, since the first is added before the
                        // second is checked.
                        if(faceQuads.size() > 0) {
                           return null;
                        }

                        faceQuads.add(quad);
                     }

                     generalQuads.clear();
                     listModelNames.add(type + "_leaves");
                     return leavesModel;
                  }
               } else {
                  return null;
               }
            }
         }
      }
   }

   private static BakedModel toCubeModel(BakedModel basicModel) {
      if(basicModel == null) {
         return null;
      } else if(basicModel.getGeneralQuads().size() > 0) {
         Platform.warn("SmartLeaves: Model is not cube, general quads: " + basicModel.getGeneralQuads().size() + ", model: " + basicModel);
         return basicModel;
      } else {
         EnumFacing[] facings = EnumFacing.VALUES;

         for(int i = 0; i < facings.length; ++i) {
            EnumFacing side = facings[i];
            List faceQuads = basicModel.getQuads(side);
            // Exactly one quad is required on every facing before anything is copied.
            if(faceQuads.size() != 1) {
               Platform.warn("SmartLeaves: Model is not cube, side: " + side + ", quads: " + faceQuads.size() + ", model: " + basicModel);
               return basicModel;
            }
         }

         BakedModel modelCopy = ModelCopier.copy(basicModel);

         // add a back-facing copy of each face quad with reversed vertex order
         for(int i = 0; i < facings.length; ++i) {
            EnumFacing side = facings[i];
            List quadList = modelCopy.getQuads(side);
            BakedQuad quad = (BakedQuad)quadList.get(0);
            BakedQuad copyQuad = new BakedQuad(quad.getVertexData().clone(), quad.getTintIndex(), quad.getFace(), quad.getSprite());
            int[] vertexData = copyQuad.getVertexData();
            int[] newVertexData = vertexData.clone();
            // A quad has four vertices, so the stride is a quarter of the array. With 28 ints each
            // vertex spans 7, and the four copies place vertex 0 at 21, vertex 1 at 14, vertex 2
            // at 7 and vertex 3 at 0.
            int vertexStride = vertexData.length / 4;
            System.arraycopy(vertexData, 0 * vertexStride, newVertexData, 3 * vertexStride, vertexStride);
            System.arraycopy(vertexData, 1 * vertexStride, newVertexData, 2 * vertexStride, vertexStride);
            System.arraycopy(vertexData, 2 * vertexStride, newVertexData, 1 * vertexStride, vertexStride);
            System.arraycopy(vertexData, 3 * vertexStride, newVertexData, 0 * vertexStride, vertexStride);
            // The reversed order is written back into the array obtained from copyQuad. The source
            // quad is left alone because copyQuad was built from a clone of its data.
            System.arraycopy(newVertexData, 0, vertexData, 0, newVertexData.length);
            // Each face ends up with two quads: the original and its reversed copy.
            quadList.add(copyQuad);
         }

         return modelCopy;
      }
   }
}
